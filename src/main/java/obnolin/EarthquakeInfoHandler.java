package obnolin;

/**
 * Carries the answers of the earthquake card (one answer index per question) to and from the
 * inspection file, where they are kept as EarthquakeInfo.xml.
 */
public class EarthquakeInfoHandler {

	/**
	 * Set by EarthquakePanel's constructor. Both methods need a panel to have been built.
	 */
	static EarthquakePanel panel;

	public static void setSlotValues(int[] slotValues) {
		for (int i = 0; i < panel.answerBoxes.length; i++) {
			// A null or short array leaves the remaining questions at 0, the blank answer.
			panel.answerBoxes[i].setSelectedIndex(slotValues != null && i < slotValues.length ? slotValues[i] : 0);
		}
	}

	public static int[] getEarthquakeInfo() {
		int[] slotValues = new int[panel.answerBoxes.length];
		for (int i = 0; i < slotValues.length; i++) {
			slotValues[i] = panel.answerBoxes[i].getSelectedIndex();
		}
		return slotValues;
	}
}
