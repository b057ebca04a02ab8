/*
 * Holds two static helpers that keep no state between calls. hitAPI sends a JSON string as a POST
 * body over HttpURLConnection and collects the reply as text, logging the URL, the body and the
 * reply. checkSumMD5 turns a string into a lowercase hex MD5 digest.
 */
package com.torvirix.network;

import android.util.Log;


import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NetworkConnection {

    // Posts the JSON body to the given URL and returns the response text
    // (empty or partial if the request fails).
    public static String hitAPI(String object, String url){

        String json;
        Log.e("DEBUG_API_URL", "url "+url);
        Log.e("DEBUG_API_PARAMETER", "object "+object);
        HttpURLConnection httpConnection = null;
        InputStream streamToRead = null;
        BufferedReader reader = null;
        StringBuilder completeSB= new StringBuilder();

        try{

            // A malformed url raises MalformedURLException, which is an IOException, so it lands
            // in the catch and an empty string is returned.
            URL urlToHit = new URL(url);
            httpConnection = (HttpURLConnection) urlToHit.openConnection();
            httpConnection.setRequestMethod("POST");
            httpConnection.addRequestProperty("Content-Type","application/json");
            httpConnection.addRequestProperty("Accept","application/json");
            httpConnection.setDoOutput(true);
            httpConnection.setDoInput(true);
            httpConnection.setUseCaches(false);
            httpConnection.connect();
            // The body is written as UTF-8, and the writer is closed in its own finally before the
            // reply is read.
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(httpConnection.getOutputStream(), StandardCharsets.UTF_8));
            try {
                writer.write(object);
                writer.flush();
            } finally {
                writer.close();
            }
            if (httpConnection != null) {
                // getInputStream throws an IOException for HTTP error statuses. An error reply
                // therefore yields an empty result rather than the server's error body.
                streamToRead = httpConnection.getInputStream();
                if (streamToRead != null) {
                    reader = new BufferedReader(new InputStreamReader(streamToRead));
                    String l = null;
                    // Each line gets a newline appended, so a reply of "a\nb" comes back as
                    // "a\nb\n". A reply that already ends in a line break comes back unchanged.
                    while ((l=reader.readLine())!=null) {
                        completeSB.append(l).append("\n");
                    }
                }
            }

        }catch(IOException ex){
            ex.printStackTrace();
        }finally {
            // the reader and stream are closed once a reader has been opened; the connection is always released
            if (reader != null) {
                try {
                    reader.close();
                    if (streamToRead != null) {
                        streamToRead.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }

        json = completeSB.toString();
        Log.e("DEBUG_API_RESPONSE", json);
        return json;
    }

    public static String checkSumMD5(String str){
        String hashedStr = "";
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed according
            // to that charset.
            md.update(str.getBytes());
            byte byteData[] = md.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i=0;i<byteData.length;i++) {
                // Masking with 0xff makes the byte unsigned, and the loop pads each value to two
                // digits. Byte -1 becomes 255 and then "ff", and byte 10 becomes "a" and then
                // "0a", so the 16-byte digest yields 32 characters.
                String hex=Integer.toHexString(0xff & byteData[i]);
                while(hex.length()<2)
                    hex="0"+hex;
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, and it returns an empty string.
        return hashedStr;
    }
}
