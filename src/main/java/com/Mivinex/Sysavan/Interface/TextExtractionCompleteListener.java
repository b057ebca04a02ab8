/*
 * Callback delivering the finished extracted text as a single string.
 */
package com.Mivinex.Sysavan.Interface;

public interface TextExtractionCompleteListener {
    public void onTextExtracted(String extractedText);
}
