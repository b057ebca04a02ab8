/*
 * Extracts a lowercase file extension from a URL, handles null and empty strings, title-cases
 * words while leaving all-capital words untouched, and tests whether Gson can parse text as JSON.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class StringUtils {

  public static String getUrlExtension(String url) {
    if (url.contains("?")) {
      url = url.substring(0, url.indexOf("?"));
    }
    int schemeEnd = url.indexOf("://");
    if (schemeEnd != -1) {
      int pathStart = url.indexOf("/", schemeEnd + 3);
      url = pathStart == -1 ? "" : url.substring(pathStart);
    }
    if (url.lastIndexOf(".") == -1) {
      return null;
    } else {
      String ext = url.substring(url.lastIndexOf(".") + 1);
      if (ext.contains("%")) {
        ext = ext.substring(0, ext.indexOf("%"));
      }
      if (ext.contains("/")) {
        ext = ext.substring(0, ext.indexOf("/"));
      }
      return ext.toLowerCase();
    }
  }

  public static Boolean isNullOrEmpty(String s) {
    return s == null || s.length() == 0;
  }

  public static String nullToEmpty(String s) {
    return s == null ? "" : s;
  }

  public static String toTitleCase(String input) {
    if (input == null) {
      return null;
    }
    StringBuilder titleCase = new StringBuilder(input.length());
    for (String word : input.split(" ")) {
      if (!word.isEmpty()) {
        // Words already all upper case are kept as they are; others get a capital first letter and
        // a lower-case rest.
        if (!word.equals(word.toUpperCase())) {
          titleCase.append(word.substring(0, 1).toUpperCase());
          word = word.substring(1).toLowerCase();
        }
        titleCase.append(word);
      }
      // A space is appended only while the built text is shorter than the input, so "hello WORLD"
      // becomes "Hello " and then "Hello WORLD" with no trailing space.
      if (titleCase.length() != input.length()) {
        titleCase.append(" ");
      }
    }
    return titleCase.toString();
  }

  public static boolean isValidJson(String json) {
    try {
      // Only JsonSyntaxException turns into false.
      new Gson().fromJson(json, Object.class);
      return true;
    } catch(JsonSyntaxException ex) {
      return false;
    }
  }
}
