/*
 * Serves web assets from local storage: a URL is reduced to its last path segment, looked up in a
 * "files" folder under the app files directory and, when present, wrapped in a WebResourceResponse
 * over a FileInputStream. One shared instance is created on first use and holds the servable
 * extension list and the extension-to-MIME mapping; buildResponse is static and needs no instance.
 */
package app.util;

import android.os.Build;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppContext;

public class WebAssetResolver {
  private static WebAssetResolver instance;
  private List<String> allowedExtensions = new ArrayList<>();
  private WebAssetResolver() {
    // getAllowedExtensions returns this same list object, so changes made through it are seen by
    // every later caller.
    allowedExtensions = new ArrayList<>(Arrays.asList("js", "css", "png", "jpg", "woff", "ttf", "eot", "ico", "gif", "webp", "woff2"));
  }

  public static WebAssetResolver getInstance() {
    if (instance == null) {
      instance = new WebAssetResolver();
    }
    return instance;
  }

  /**
   * Throws FileNotFoundException when the path does not exist; the opened stream is passed to the
   * response and not closed here.
   */
  public static WebResourceResponse buildResponse(String filePath, String mimeType, String encoding) throws FileNotFoundException {
    File assetFile = new File(filePath);
    FileInputStream stream = new FileInputStream(assetFile);
    WebResourceResponse response;
    // The constructor taking a status and headers exists from API 21; there the response carries a
    // wildcard Access-Control-Allow-Origin header, while older devices get the three-argument form
    // with no headers.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Map<String, String> headersMap = new HashMap<>();
      headersMap.put("Access-Control-Allow-Origin", "*");
      response = new WebResourceResponse(mimeType, encoding, 200, "OK", headersMap, stream);
    } else {
      response = new WebResourceResponse(mimeType, encoding, stream);
    }
    return response;
  }

  public String getExtension(String fileName) {
    // With no dot, lastIndexOf gives -1 and the whole name is returned, e.g. "README" stays
    // "README".
    return fileName.substring(fileName.lastIndexOf(".") + 1);
  }

  public String getFileName(String url) {
    String[] parts = url.split("/");
    if (parts.length > 0) {
      return parts[parts.length - 1];
    }
    return "";
  }

  public String resolveLocalPath(String url) {
    String fileName = getFileName(url);
    if (!StringUtils.isNullOrEmpty(fileName) && fileExists(fileName)) {
      return getFilePath(fileName);
    }
    // The empty string signals that no local copy exists.
    return "";
  }

  private boolean fileExists(String fileName) {
    String filePath = AppContext.getInstance().getFilesDir() + "/files/" + fileName;
    return new File(filePath).exists();
  }

  private String getFilePath(String fileName) {
    return AppContext.getInstance().getFilesDir() + "/files/" + fileName;
  }

  public String getMimeType(String extension) {
      switch (extension) {
        case "js":
          return "text/javascript";
        case "css":
          return "text/css";
        case "png":
          return "image/png";
        case "jpg":
          return "image/jpeg";
        case "ico":
          return "image/x-icon";
        case "woff":
        case "ttf":
        case "eot":
          return "application/x-font-opentype";
        case "woff2":
          return "font/woff2";
        // gif and webp are in the allowed list but have no case here, so they map to the empty
        // string.
        default:
          return "";
      }
  }

  public List<String> getAllowedExtensions() {
    return allowedExtensions;
  }
}
