package com.Mivinex.india_new_jan_2019.download.DownloadUtil;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

/**
 * Decrypts a downloaded lecture (the ".crypt" file EncryptFile wrote) back beside it, without
 * the ".crypt", and then starts the player intent on the decrypted file; the player deletes that
 * copy when it closes.
 */
public class DecryptAsyncTask extends AsyncTask<Void, Void, File> {

    private final Context context;
    private final Uri encryptedUri;
    private final Intent playerIntent;
    private final boolean showProgress;
    private ProgressDialog progressDialog;

    public DecryptAsyncTask(Context context, Uri encryptedUri, Intent playerIntent, boolean showProgress) {
        this.context = context;
        this.encryptedUri = encryptedUri;
        this.playerIntent = playerIntent;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    protected File doInBackground(Void... voids) {
        String encryptedPath = encryptedUri.getPath();
        if (encryptedPath == null || !encryptedPath.endsWith(".crypt")) {
            return null;
        }
        File decrypted = new File(encryptedPath.substring(0, encryptedPath.length() - ".crypt".length()));
        try (InputStream in = new CipherInputStream(new FileInputStream(encryptedPath), EncryptFile.cipher(Cipher.DECRYPT_MODE));
             OutputStream out = new FileOutputStream(decrypted)) {
            byte[] buffer = new byte[2048];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
            decrypted.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File decrypted) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (decrypted == null) {
            Toast.makeText(context, "Unable to play the downloaded video", Toast.LENGTH_SHORT).show();
            return;
        }
        playerIntent.setData(Uri.fromFile(decrypted));
        context.startActivity(playerIntent);
    }
}
