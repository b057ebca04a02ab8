/*
 * Shows a full-screen help dialog whose WebView loads the project's help/index.html, with
 * webhelptag as the fragment. The WebView is kept hidden while a reload cycle runs: each finished
 * page load shows a progress dialog and posts runnable, which reloads the page every 100 ms until
 * counttest reaches 5. Then runnable reveals the WebView, dismisses the progress dialog and clears
 * handler, which stops further posting. The dialog also offers a link that opens a user guide PDF
 * through an app chooser. Two static helpers decrypt AES/CBC data: one takes a Base64 string and
 * returns UTF-16LE text, and the other reads a file line by line into a StringBuilder.
 */
package com.android.em.process;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Util {
    PopupWindow pwindo;
    WebView textmesssage;
    /**
     * str_sdcard and str_project_name are set by each helpAlertBox call and concatenated with no
     * separator between them.
     */
    String str_sdcard = "";
    String str_project_name = "";
    String str_user_guide_pdf = "";
    /**
     * Non-null while the reload cycle runs. runnable sets it to null to end the cycle, and
     * helpAlertBox creates a fresh one for each dialog.
     */
    Handler handler = new Handler();
    ProgressDialog progressDialog;
    Dialog dialog;
    /**
     * Static, so it is shared by every instance. It is used as the URL fragment and stays
     * "dashboard" until the first helpAlertBox call.
     */
    public static String webhelptag="dashboard";
    
    
    /**
     * Wraps a PDF view intent in a chooser. NO_HISTORY keeps the viewer out of the back stack, and
     * a toast is shown if no app can handle it.
     */
    private void openPdfAppDialog(Dialog helpdialog,File file) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(Uri.fromFile(file),"application/pdf");
        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        Intent intent = Intent.createChooser(target, "Open File");
        try {
            helpdialog.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(helpdialog.getContext(),"No Application Available to View PDF",Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * The Util instance keeps the dialog, the progress dialog and the WebView in fields, so
     * runnable and the WebView client act on the most recent dialog.
     */
    public void helpAlertBox(Context mContext, String helpWindow,String sdcard_Path,String projectPath) {
        this.str_sdcard=sdcard_Path;
        this.str_project_name=projectPath;
        handler = new Handler();
        dialog = new Dialog(mContext,android.R.style.Theme);
        progressDialog = new ProgressDialog(dialog.getContext());
        // A non-empty helpWindow picks the anchor, so "chapter1" loads
        // ".../help/index.html?#chapter1". An empty one leaves the URL ending in "?#".
        if (!helpWindow.equals("")) {
            webhelptag = helpWindow;
        } else {
            webhelptag = "";
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Copies the window's current attributes, then forces full width and content height.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        wmlp.copyFrom(window.getAttributes());
        wmlp.width =WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height =WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wmlp);
        dialog.setContentView(R.layout.help_layout_new);
        dialog.setCanceledOnTouchOutside(false);
        // CLOSE BUTTON
        LinearLayout closewin = (LinearLayout) dialog.findViewById(R.id.helpclose_btn);
        ImageButton closebtn = (ImageButton) dialog.findViewById(R.id.helpclose_btnee);
        textmesssage = (WebView) dialog.findViewById(R.id.message_txt);
        TextView user_guide_pdf = (TextView) dialog.findViewById(R.id.help_pdf_new);
        
        // Resets the shared counter so each new dialog gets a full reload cycle; the WebView stays
        // invisible until that cycle ends.
        counttest = 0;
        textmesssage.setVisibility(View.INVISIBLE);

        WebSettings settings = textmesssage.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(true);

        textmesssage.setWebViewClient(new MyCustomWebViewClient());
        // When index.html is missing, an inline HTML message is shown instead. This still triggers
        // onPageFinished and therefore the reload cycle.
        File helpPath = new File(str_sdcard + str_project_name+ "/help/index.html");
        if (helpPath.exists()) {
            textmesssage.loadUrl("file://" + str_sdcard + str_project_name + "/help/index.html?#" + webhelptag);
        }

        else {
                textmesssage.loadDataWithBaseURL("","<HTML><BODY><p><font size=\"10\">index.html not found inside contents directory.</font</p></BODY></HTML>","text/html","utf-8","");
        }
        // Cancels and dismisses the dialog. cancel alone already dismisses it, which is all the
        // other close button relies on.
        closewin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                    dialog.dismiss();
                }

            }
        });

        // The guide is looked up under the sdcard root by a fixed file name. The click handler
        // opens it whether or not it exists, while str_user_guide_pdf records its path only when
        // it does.
        final File filehelp_guide = new File(str_sdcard + "/Embedded Tab_V1.5.pdf");
        
        if (filehelp_guide.exists()) {
            str_user_guide_pdf = filehelp_guide.getAbsolutePath();
            
        }
        user_guide_pdf.setText(Html.fromHtml("<u>Click to view detailed User Guide for this product.</u>"));
        user_guide_pdf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    openPdfAppDialog(dialog,filehelp_guide);
                	
                } catch (Exception e) {
                }

            }
        });
        // CLOSE BUTTON
        closebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }

            }
        });

        dialog.show();
    }

    static int counttest;
    /**
     * Each run below the limit increments counttest, reloads the help page and reposts itself.
     * Each reload's onPageFinished also posts it, so several chains can feed the same counter. At
     * the limit it reveals the WebView and clears handler.
     */
    Runnable runnable = new Runnable() {
    @Override
        public void run() {
            if (counttest < 5) {
                counttest++;
                textmesssage.loadUrl("file://" + str_sdcard+ str_project_name + "/help/index.html?#"+ webhelptag);
                if (handler != null) {
                    handler.postDelayed(this, 100);
                }

            } else{
                handler.removeCallbacks(runnable);
                textmesssage.setVisibility(View.VISIBLE);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                handler = null;
            }
        }

    };

    /**
     * Every link is loaded in the same WebView, and returning true stops the system from opening
     * another app.
     */
    private class MyCustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * While handler is set, a finished load shows the progress dialog, schedules runnable and
         * clears the WebView cache. Once runnable has cleared handler, loads no longer restart the
         * cycle.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (handler != null) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Loading...");
                }
                handler.postDelayed(runnable, 100);
                 view.clearCache(true);
            } else {
                if (!progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }
    
    /**
     * Base64-decodes strKey with default flags, decrypts it with AES/CBC/PKCS7Padding, and reads
     * the bytes as UTF-16LE. Mode 2 is Cipher.DECRYPT_MODE. Any failure, such as bad Base64 or bad
     * padding, returns "".
     */
    public static String decryptString(String strKey)
    {
        String finalString = "";
        try
        {
            // AES key and IV placeholders
            byte[] secretKey = new byte[32];
            byte[] initvector = new byte[16];
    
            SecretKeySpec skeySpec = new SecretKeySpec(secretKey, "AES");
    
            byte[] x = Base64.decode(strKey, 0);
            Cipher cipher;
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(initvector);
            cipher.init(2, skeySpec, ivParameterSpec);
    
            byte[] cipherData = cipher.doFinal(x);
            String encryptedData = new String(cipherData, "UTF-16LE");
    
            finalString = encryptedData;
        }
        catch (Exception e)
        {
            Log.e(e.getMessage().toString(), "Error");
            finalString = "";
        }
        return finalString;
    }
    
    /**
     * Decrypts the file at strpath and joins its lines without their line breaks, so plaintext
     * "a\nb" yields "ab". A failure to open the file is swallowed and only surfaces when reading
     * starts. It returns null if setup fails before the builder is created; if reading fails, it
     * returns whatever was appended so far.
     */
    public static StringBuilder decryptStringFromFilePath(String strpath)
    {
        
        Log.e("EM","Config File Path:::::"+strpath);
        
        File filetoRead = new File(strpath);
        FileInputStream fis = null;
         try{
             fis = new FileInputStream(filetoRead);
          }
        catch(Exception e)
        {
            
        }
        StringBuilder sb = null;
        CipherInputStream cis = null;
        try
        {
            // AES key and IV placeholders
            byte[] secretKey = new byte[32];
            byte[] initvector = new byte[16];
    
            SecretKeySpec skeySpec = new SecretKeySpec(secretKey, "AES");
    
            Cipher cipher;
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(initvector);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            
            cis = new CipherInputStream(fis, cipher);

            InputStreamReader isr = new InputStreamReader(cis);
            // Decrypted bytes are decoded with the platform default charset.
            BufferedReader br = new BufferedReader(new InputStreamReader(cis));
            sb= new StringBuilder();
            String read;
            while ((read=br.readLine()) != null) {
               sb.append(read);
            }
            
        }
        catch (Exception e)
        {
            Log.e("EM","dec:AAAAAA: Exception::" + e);
        } finally{
            
            // Closing the cipher stream also closes fis. If cis is null, the resulting exception
            // is swallowed here.
            try{
                cis.close();
            }
            catch(Exception e)
            {
                
            }
            
        }
        return sb;
    }
}
