/*
 * Callback through which LanguageSelectAdapter reports the language a user tapped.
 */
package com.Mivinex.Sysavan.language.interfaces;

import com.Mivinex.Sysavan.language.model.LanguageModel;

public interface UpdateLanguage {
     void updateSelectedlanguage(LanguageModel lanugage);
}
