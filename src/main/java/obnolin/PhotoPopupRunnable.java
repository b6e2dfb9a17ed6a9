/*
 * When run, opens the drop-down popup of the slot's itemBox and asks for keyboard focus on it.
 */
package obnolin;

class PhotoPopupRunnable
    implements Runnable
  {

  final PhotoPanel2 photoSlot;
  PhotoPopupRunnable(PhotoPanel2 photoSlot) {
    this.photoSlot=photoSlot;
  }
  public void run()
          {
            photoSlot.itemBox.setPopupVisible(true);

            photoSlot.itemBox.showPopup();
            photoSlot.itemBox.requestFocusInWindow();

          }

      }
