/*
 * Builds a panel holding seven wizard pages in a child panel laid out by
 * WizardPanel.getCardLayout(). Each page is added under a fixed string such as "Start Page" or "2
 * Damage Panels". With a card layout, that string is the name used to bring a page forward, so it
 * must match wherever pages are switched. The two constructors build identical page sets; the one
 * taking an int also passes that menu number to the start page's common wizard panel. Any change
 * to the page list has to be made in both constructors.
 */
package obnolin;

import javax.swing.JPanel;

public class WizardCardPanel extends JPanel{
    JPanel cards;
    @SuppressWarnings("OverridableMethodCallInConstructor")
    public WizardCardPanel(int MenuNumber){
        cards = new JPanel(WizardPanel.getCardLayout());
        WizardPanel1 pan; WizardPanel1DP pan1dp; WizardPanel1SP pan1sp; WizardPanel2DP pan2dp;
        WizardPanel2SP pan2sp; WizardPanel1DP1SP pan1dp1sp; WizardPanel1DP2SP pan1dp2sp;
        pan = new WizardPanel1();
        pan.getCommonWizardPanel().setMenuNumber(MenuNumber);
        this.cards.add(pan, "Start Page");
        pan1dp = new WizardPanel1DP();
        this.cards.add(pan1dp, "1 Damage Panel");
        pan2dp = new WizardPanel2DP();
        this.cards.add(pan2dp, "2 Damage Panels");
        pan1sp = new WizardPanel1SP();
        this.cards.add(pan1sp, "1 Selection Panel");
        pan1dp1sp = new WizardPanel1DP1SP();
        this.cards.add(pan1dp1sp, "1 Damage Panel & 1 Selection Panel");
        pan2sp = new WizardPanel2SP();
        this.cards.add(pan2sp, "2 Selection Panels");
        pan1dp2sp = new WizardPanel1DP2SP();
        this.cards.add(pan1dp2sp, "1 Damage Panel & 2 Selection Panels");
        
        add(cards);
        this.setVisible(true);
    }
    @SuppressWarnings("OverridableMethodCallInConstructor")
    public WizardCardPanel(){
        cards = new JPanel(WizardPanel.getCardLayout());
        WizardPanel1 pan; WizardPanel1DP pan1dp; WizardPanel1SP pan1sp; WizardPanel2DP pan2dp;
        WizardPanel2SP pan2sp; WizardPanel1DP1SP pan1dp1sp; WizardPanel1DP2SP pan1dp2sp;
        pan = new WizardPanel1();
        this.cards.add(pan, "Start Page");
        pan1dp = new WizardPanel1DP();
        this.cards.add(pan1dp, "1 Damage Panel");
        pan2dp = new WizardPanel2DP();
        this.cards.add(pan2dp, "2 Damage Panels");
        pan1sp = new WizardPanel1SP();
        this.cards.add(pan1sp, "1 Selection Panel");
        pan1dp1sp = new WizardPanel1DP1SP();
        this.cards.add(pan1dp1sp, "1 Damage Panel & 1 Selection Panel");
        pan2sp = new WizardPanel2SP();
        this.cards.add(pan2sp, "2 Selection Panels");
        pan1dp2sp = new WizardPanel1DP2SP();
        this.cards.add(pan1dp2sp, "1 Damage Panel & 2 Selection Panels");
        
        add(cards);
        this.setVisible(true);
    }
}
