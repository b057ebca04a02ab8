package com.com.em.api.fragments;
import android.os.Build;
import android.util.DisplayMetrics;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Builds the HTML pages that show offline SWF content in a web view. The player is sized from the
 * device display and model.
 */
public class Offline_Fragment_Practice extends Fragment implements ServiceSelectionListener,
        DataserviceListener
{

    /**
     * Page for template-driven SWF content whose folder holds dependent files. The template is
     * loaded from the template folder, and the content location is passed as the FlashVars path.
     */
    private StringBuilder htmlForTempBasedContentWithSwfPathWithDependentFiles(String pFilePath, String pTemplatePath)
    {
        double width_size;
        double height_size;
        LogEm.e("EM", "1111111111111111111111111111");
        DisplayMetrics dm = new DisplayMetrics();
        // getActivity() must be non-null here, so this may only run while the fragment is
        // attached.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Models are matched by case-insensitive substring, so any model name containing these
        // codes gets the 60% size.
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
        {
            width_size = dm.widthPixels * 0.60;
        }
        else
        {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER"))
                width_size = dm.widthPixels * 0.75;
            else
                width_size = dm.widthPixels * 0.90;
        }

        // Concatenating a double keeps the decimal part: 1280 pixels * 0.90 gives "1152.0px".
        String w_size = width_size + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
            height_size = dm.heightPixels * 0.60;
        else
        {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER"))
                height_size = dm.heightPixels * 0.72;
            else
                height_size = dm.heightPixels * 0.90;
        }

        String h_size = height_size + "px";

        String videoSrc = pFilePath;
        String swfVal = pTemplatePath;
        try
        {
            // relativePath is everything after "8087/", and the folder is the part between it and
            // the last "/". For example, ".../8087/a/b/main.swf" gives relativePath "a/b/main.swf"
            // and folder "a/b".
            String relativePath = pFilePath.substring(pFilePath.indexOf("8087/") + 5);
            videoSrc = pFilePath.substring(pFilePath.indexOf("8087/") + 5, pFilePath.lastIndexOf("/"));
            videoSrc = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + videoSrc;
            if (videoSrc.startsWith("/"))
            {
                videoSrc = "file://" + videoSrc;
            }
            else
            {
                videoSrc = "file:///" + videoSrc;
            }
            // main.swf content gets its folder URL ending in "/". Any other content gets the plain
            // storage path to the file itself, without a file scheme.
            if (relativePath.contains("main.swf"))
            {
                if (!videoSrc.endsWith("/"))
                {
                    videoSrc = videoSrc + "/";
                }

            }
            else
            {
                videoSrc = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + relativePath;
            }
            if (com.com.em.util.Constants.sdCard_Path.startsWith("/"))
            {
                swfVal = "file://" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/template/" + pTemplatePath;
            }
            else
            {
                swfVal = "file:///" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/template/" + pTemplatePath;
            }


        }
        catch (Exception e)
        {
        }

        // Left offset that puts a STR_FULL_SCREEN_SIZE-wide layer against the right edge of the
        // player, width_size - STR_FULL_SCREEN_SIZE.
        double layer_size = (width_size - com.com.em.util.Constants.STR_FULL_SCREEN_SIZE);
        int widthVal = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;

        int heightVal = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        int margin = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;

        String geckoViewCss = "<style type=\"text/css\">#layer{z-index:1;height:" + heightVal + "px;width:" + widthVal
                + "px;position:relative;bottom:0px;margin-top:-" + margin + "px;margin-left:" + layer_size
                + "px;opacity:1;}</style>";

        StringBuilder htmlbody;
        htmlbody = new StringBuilder(
                "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head>"
                        + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>Learning Player Service</title>"
                        + geckoViewCss + "<script>"
                        + GeckoViewJavaScript(width_size) + "</script><style type=\"text/css\">"
                        + " * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
                        + prevantDoubleClick() + Util.getMathMlData() + "</head>" +
                        "<body onload=\"javascript:setWidthHeight();\"><div align='center'><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" "
                        + "width=\"" + w_size + "\" height=\"" + h_size
                        + "\"" +
                        ">" +
                        "<param name=\"movie\" value=\""
                        + swfVal + "\">" +
                        "<param name=\"quality\" value=\"high\">" +
                        "<param name='bgcolor' value='#ffffff'>" +
                        "<param name='FlashVars' value='path="

                        + videoSrc + "'>" +
                        "<param name=\"wmode\" value=\"opaque\">" +
                        "<embed id=\"emj\" bgcolor='#284401' flashvars='path="
                        + videoSrc + "' src=\"" + swfVal
                        + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" width=\""
                        + w_size + "\" height=\"" + h_size
                        + "\" ></embed></object></div></body></html>");

        return htmlbody;
    }

    /**
     * Page for template-driven SWF content. The content path format depends on the API level and
     * the manufacturer.
     */
    private StringBuilder htmlForTempBasedContentWithSwfPath(String pFilePath, String pTemplatePath)
    {
        double width_size;
        double height_size;
        LogEm.e("EM", "222222222222222222222222222");
        LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:::FILE PATH::::::::::::" + pFilePath);
        LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:PATH::::::::::::::" + pFilePath);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
        {
            width_size = dm.widthPixels * 0.60;
        }
        else
        {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER"))
                width_size = dm.widthPixels * 0.75;
            else
                width_size = dm.widthPixels * 0.90;
        }

        String w_size = width_size + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
            height_size = dm.heightPixels * 0.60;
        else
        {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER"))
                height_size = dm.heightPixels * 0.72;
            else
                height_size = dm.heightPixels * 0.90;
        }

        String h_size = height_size + "px";

        String videoSrc = pFilePath;
        String swfVal = pTemplatePath;
        // the template location is only prefixed when the content path could be resolved
        boolean applyTemplatePath = true;
        try
        {
            // On API levels above 17, or on any Samsung device, the full storage path is used.
            // Other devices get only the last path segment, for example ".../8087/a/b/c" gives
            // "c/".
            if (Build.VERSION.SDK_INT > 17 || Build.MANUFACTURER.toLowerCase().contains("samsung"))
            {
                videoSrc = pFilePath.substring(pFilePath.indexOf("8087/") + 5);
                videoSrc = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + videoSrc;
                // Strips every character outside the printable class from the template name before
                // it is placed under the template folder.
                swfVal = pTemplatePath.replaceAll("[^\\p{Print}]", "");
                if (!videoSrc.endsWith("/"))
                {
                    videoSrc = "file://" + videoSrc + "/";
                }
            }
            else
            {
                videoSrc = pFilePath.substring(pFilePath.lastIndexOf("/") + 1);
                if (!videoSrc.endsWith("/"))
                {
                    videoSrc = videoSrc + "/";
                }
            }

        }
        catch (Exception e)
        {
            // On failure the template name is kept exactly as given and not prefixed with the
            // template folder.
            swfVal = pTemplatePath;
            applyTemplatePath = false;
        }

        // Only a successful content-path step lets the template folder be prepended.
        if (applyTemplatePath)
        {
            try
            {
                if (com.com.em.util.Constants.sdCard_Path.startsWith("/"))
                {
                    swfVal = "file://" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/template/" + swfVal;
                }
                else
                {
                    swfVal = "file:///" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/template/" + swfVal;
                }
            }
            catch (Exception e)
            {
            }
        }

        StringBuilder htmlbody;
        htmlbody = new StringBuilder(
                "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head>"
                        + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>Learning Player Service</title>"
                        + "<script type=\"text/javascript\">"
                        + GeckoViewJavaScript(width_size) + "</script><style type=\"text/css\">"
                        + " * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
                        + prevantDoubleClick()
                        + Util.getMathMlData() + "</head>" + "<body onload=\"javascript:setWidthHeight();\"><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" "
                        + "width=\"" + w_size + "\" height=\"" + h_size + "\"" +
                        ">" +
                        "<param name=\"movie\" value=\""
                        + swfVal + "\">" +
                        "<param name=\"quality\" value=\"high\">" +
                        "<param name='bgcolor' value='#ffffff'>" +
                        "<param name='FlashVars' value='path="

                        + videoSrc
                        + "'>" +
                        "<param name=\"wmode\" value=\"opaque\">" +
                        "<embed id=\"emj\" bgcolor='#284401' flashvars='path="
                        + videoSrc + "' src=\"" + swfVal
                        + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" width=\""
                        + w_size + "\" height=\"" + h_size + "\" ></embed></object></div></body></html>");
        return htmlbody;
    }

    /**
     * Lower-cases the file extension wherever it appears after a character in the url.
     */
    private String changeFileExtensionToLower(String url)
    {
        String upTo = "";
        int index = url.lastIndexOf('.');
        // A dot at index 0 or as the last character is not treated as an extension separator.
        if (index > 0 && index < url.length() - 1)
        {
            upTo = url.substring(index + 1);
        }
        url = url.replaceAll("." + upTo, "." + upTo.toLowerCase());
        return url;
    }

    /**
     * Page that plays the SWF at pFilePath directly, with a clickable layer for full screen.
     */
    private StringBuilder htmlGeckoViewNonSwf(String pFilePath)
    {
        double width_size, height_size;
        LogEm.e("EM", ">>>>>>HTML GEEKO VIEW:::::" + pFilePath);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // This builder uses its own model list: SM-T231 and SM-T531 get 60%, SM-P601 gets 40%, and
        // every other device gets 90%.
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))
        {
            width_size = dm.widthPixels * 0.60;
        }
        else
        {
            if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
            {
                width_size = dm.widthPixels * 0.40;
            }
            else
            {
                width_size = dm.widthPixels * 0.90;
            }
        }

        String w_size = width_size + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))
            height_size = dm.heightPixels * 0.60;
        else
        {
            if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
            {
                height_size = dm.heightPixels * 0.40;
            }
            else
            {
                height_size = dm.heightPixels * 0.90;
            }
        }

        String h_size = height_size + "px";
        int width = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        int height = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        int margin = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;

        double layer_size = (width_size - com.com.em.util.Constants.STR_FULL_SCREEN_SIZE);

        String geckoViewCss = "<style type=\"text/css\">#layer{z-index:1;height:" + height + "px;width:" + width
                + "px;position:relative;bottom:0px;margin-top:-" + margin + "px;margin-left:" + layer_size
                + "px;opacity:1;}</style>";

        StringBuilder html = new StringBuilder(
                "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\">"
                        + "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                        + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />"
                        + "<title>Learning Player Service</title>"
                        + geckoViewCss + "<script>"
                        + GeckoViewJavaScript(width_size)
                        + "</script>"
                        + Util.getMathMlData() + "</head>"
                        + "<body onload=\"javascript:setWidthHeight();\"><div align='center'><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" "
                        + "width=\"" + w_size + "\" height=\"" + h_size
                        + "\"" +
                        ">" +
                        "<param name=\"movie\" value=\""
                        + pFilePath + "\">" +
                        "<param name=\"quality\" value=\"high\">" +
                        "<param name=\"wmode\" value=\"transparent\">" +
                        "<param name=\"AllowScriptAccess\" value=\"always\">" +
                        "<embed id=\"emj\" src=\"" + pFilePath
                        + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"false\" "
                        + "type=\"application/x-shockwave-flash\" width=\""
                        + w_size + "\" height=\"" + h_size
                        + "\" " + "allowscriptaccess=\"always\">" + "<div id=\"layer\" onclick=\"javaScript:return FullScreen();\"></div></embed>"
                        + "</object></div></body></html>");
        // The movie is the given file path as is, with script access set to always. The #layer div
        // inside the embed carries the full-screen click handler.
        return html;
    }

    /**
     * @param htmlFilePath
     * @return true when the content folder holds more than two files
     */
    private boolean checkForDependentActivities(String htmlFilePath)
    {

        // false is returned both when the folder has two or fewer plain files and when any
        // Throwable occurs while reading it.
        boolean available = false;
        LogEm.e("EM", "Full Pth:::" + htmlFilePath);

        // Maps the URL to its content folder under sdCard_Path + projectName by dropping
        // everything up to "8087/" and after the last "/".
        htmlFilePath = htmlFilePath.substring(htmlFilePath.indexOf("8087/") + 5, htmlFilePath.lastIndexOf("/"));
        htmlFilePath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + htmlFilePath;

        LogEm.e("EM", "After change:::" + htmlFilePath);
        try
        {
            String directoryName = htmlFilePath;
            File directory = new File(directoryName);
            int cnt = getListFiles(directory);
            // Only more than two plain files count as dependent content; subfolders are never
            // counted.
            if (cnt > 2)
            {
                available = true;
            }
        }
        catch (Throwable e)
        {

        }
        return available;
    }

    /**
     * @param parentDir
     * @return number of plain files in the directory
     */
    private int getListFiles(File parentDir)
    {
        // Counts files that are not directories. The .csv files gathered into inFiles are not
        // returned.
        ArrayList<File> inFiles = new ArrayList<File>();
        // listFiles returns null for a path that is not a readable directory. The loop then
        // throws, and checkForDependentActivities catches that as a Throwable.
        File[] files = parentDir.listFiles();
        int count = 0;
        for (File file : files)
        {
            if (!file.isDirectory())
            {
                count++;
                LogEm.e("EM", "--------------->" + file.getName());
                if (file.getName().endsWith(".csv"))
                {
                    inFiles.add(file);
                }
            }
        }
        return count;
    }

    /**
     * @return script with the layer sizing and full screen handlers
     */

    private String GeckoViewJavaScript(double width_size)
    {
        // The layer is sized to 4% of the embed width and 8% of its height. An embed of 1000 by
        // 500 gives a 40px by 40px layer with marginTop "-39px".
        String js = "function setWidthHeight(){"
                + "console.log(\"setWidthHeight\");"
                + "var emj = document.getElementById(\"emj\");"
                + "var layer = document.getElementById(\"layer\");"
                + "l_width = (4*emj.width )/100;"
                + "layer.style.width = l_width+'px';"
                + "l_height = (8*emj.height)/100;"
                + "layer.style.height = l_height+'px';"
                + "layer.style.marginTop = '-'+(l_height-1)+'px';"
                + "layer.style.marginLeft = ("
                + (width_size - com.com.em.util.Constants.STR_FULL_SCREEN_SIZE) + ")+'px';" + "}";

        js += "function do_exit(){console.log(\"Exit full\");document.cookie=\"full_screen_swf\"+\"=\"+'false';document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";" +
                "document.mozCancelFullScreen();" + "}";

        // FullScreen toggles the embed between full screen and normal and always returns false, so
        // the click on the layer goes no further.
        js += "function FullScreen(){console.log(\"Call from Android.\");document.cookie=\"full_screen_swf\"+\"=\"+'true';document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
                + "var emj = document.getElementById(\"emj\");" + "if((emj.mozFullScreenElement)) {"
                + "console.log(\"Full Screen\");" + "document.mozCancelFullScreen();" + "} else {"
                + "console.log(\"Exit Full Screen\");" + "emj.mozRequestFullScreen();" + "}" + "return false;" + "}";
        return js;
    }

    /**
     * Builds the local content URL on port 8087. The HTML builders and checkForDependentActivities
     * cut their paths after the same "8087/" marker.
     */
    private String preparePathForAndroidFolder(String contentName) {
        LogEm.e("EM", "Path For Android Folder::::" + contentName);
        String path = com.com.em.util.Constants.content_path;
        URI u = null;
        try
        {
            u = new URI("http", null, "localhost", 8087, "/" + path + "/" + contentName, null, null);
        }
        catch (URISyntaxException e)
        {
            e.printStackTrace();
            // An empty string is the only signal that the URL could not be built, so callers must
            // check for it.
            return "";
        }
        String path1 = u.toASCIIString();
        path1 = path1.trim();
        path1 = changeFileExtensionToLower(path1);
        return path1;
    }


}
