package obnolin;

import java.util.Locale;

import io.github.geniot.jortho.LanguageChangeEvent;
import io.github.geniot.jortho.LanguageChangeListener;
import io.github.geniot.jortho.SpellChecker;

/**
 * Logs the spell checker's current locale whenever the language changes. The locale is read from
 * SpellChecker, not from the event.
 */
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
