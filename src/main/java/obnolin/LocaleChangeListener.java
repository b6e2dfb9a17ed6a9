package obnolin;

import java.util.Locale;

import com.inet.jortho.LanguageChangeEvent;
import com.inet.jortho.LanguageChangeListener;
import com.inet.jortho.SpellChecker;

class LocaleChangeListener implements LanguageChangeListener {

	 final MainFrame owner;

	 LocaleChangeListener(MainFrame jframe){
		 owner = jframe;
	 }
	 
	@Override
	public void languageChanged(LanguageChangeEvent event) {
		Locale localeID = SpellChecker.getCurrentLocale();
		System.out.println("Language Selected: " + localeID);
	}

}
