/*
 * Sends a local image file and JSON to a server URL over HTTP, and returns the response body as a
 * string. The HttpURLConnection methods fetchData(), postData and fetchData(String) open a
 * connection to url_param and share the conn field, so each call replaces it. The file is sent by
 * getBytesFromFile, which splits it into Base64 JSON chunks, each with an MD5 checksum from md5.
 * postDataCHK instead uses Apache HttpClient to send the whole file as one multipart POST. Most
 * methods log and swallow failures, then return null or "" instead of throwing.
 */
package com.com.em.util;

import android.net.ParseException;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.mellaren.sun.mivinex.httputility.APIConstant;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class HttpConnectorFileUpload {

	/**
	 * Connection of the most recent request; every request method assigns it and disconnects it in
	 * its finally block.
	 */
	private HttpURLConnection conn;
	/**
	 * Set only by getBytesFromFileCHK with the result of its PUT; nothing in this class reads it
	 * back.
	 */
	HttpResponse response;
	private String url_param;
	private String json_data;

	/**
	 * Stores the target URL and a JSON body; only the no-argument fetchData sends json_data.
	 */
	public HttpConnectorFileUpload(String url_param, String json_data) {
		this.url_param = url_param;
		this.json_data = json_data;
	}

	/**
	 * POSTs the file chunks followed by json_data, and returns the body of a 200 response or null
	 * on any other status or exception.
	 */
	@SuppressWarnings("resource")
	public String fetchData() {
		InputStream stream = null;
		InputStreamReader reader = null;
		try {
			Log.d("EM", "The url is: " + url_param);
			URL url = new URL(url_param);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(40000);
			conn.setConnectTimeout(40000);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Accept", "application/json");
			conn.setRequestProperty("Content-Type", "application/json");
			conn.setRequestProperty("charset", "utf-8");

			// Getting the output stream before connect() already opens the connection, so the
			// later connect() call has nothing left to do.
			DataOutputStream os = new DataOutputStream(conn.getOutputStream());


			// The chunks go first; json_data is appended directly after the last chunk, with no
			// separator.
			getBytesFromFile(new File(Environment.getExternalStorageDirectory()
					+ "/aa.png"), os);

			os.writeBytes(json_data);
			os.flush();
			os.close();
			conn.connect();

			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				stream = conn.getInputStream();
				reader = new InputStreamReader(stream);
				StringBuffer buffer = new StringBuffer();
				char[] part = new char[1024];
				int increment = -1;

				while ((increment = reader.read(part)) != -1) {

					buffer.append(part, 0, increment);
				}


				return buffer.toString();
			}

			else {
				// Any non-200 status is sent to the catch block, so callers see null either way.
				throw new Exception();
			}
		} catch (Exception ex) {
			Log.d("EM", "Exception : " + ex);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception ignore) {
				}

			}
			if (reader != null) {
					try {
						reader.close();
				} catch (Exception ignore) {
				}
			}
		}
		return null;
	}

	/**
	 * Joins the fields as action:path:chunk::apikey:saltkey and hashes the result. For example
	 * "upload", "x", 3, "k", "s" gives "upload:x:3::k:s", and its MD5 is returned as 32 hex
	 * characters.
	 */
	private String getCheckSunmForPutSchedule(String action,
											  String filePathAndName, int chunkId, String apikey,
											  String saltkey) {

		String str = "";
		Log.e("EM", ":::Check Some:::::::" + action + ":" + filePathAndName
				+ ":" + chunkId);
		str = action + ":" + filePathAndName + ":" + chunkId + "::" + apikey
				+ ":" + saltkey;

		return md5(str);
	}

	/**
	 * Same scheme as the schedule checksum, with resource, note and upload type in place of path
	 * and chunk: "action:res:note:type::apikey:saltkey".
	 */
	private String getCheckSunmForPutNote(String action, String resourceId,
										  String noteId, String uploadType, String apiKey, String saltKey) {

		String str = "";
		Log.e("EM", ":::Check Some:::::::" + action + ":" + resourceId + ":"
				+ noteId + ":" + uploadType);
		str = action + ":" + resourceId + ":" + noteId + ":" + uploadType + "::"
				+ apiKey + ":" + saltKey;

		return md5(str);
	}

	/**
	 * Returns the lowercase hex MD5 of the string's default-charset bytes, or "" if MD5 is
	 * unavailable.
	 */
	private static final String md5(final String s) {
		final String MD5 = "MD5";
		try {

			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance(MD5);
			digest.update(s.getBytes());
			byte[] messageDigest = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF turns a negative byte into its unsigned value. For example,
				// byte -1 becomes 255, which is "ff".
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				// Pads single-digit values so each byte takes exactly two characters; byte 10
				// gives "a", which becomes "0a".
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Streams the file into os as concatenated JSON objects, each holding up to 10000 raw bytes
	 * Base64-encoded. For example, a 25000-byte file yields chunks of 10000, 10000 and 5000 bytes
	 * with chunk_id 1, 2 and 3.
	 */
	private void getBytesFromFile(File file, DataOutputStream os)
			throws IOException {

		FileChannel fc = new FileInputStream(file).getChannel();
		ByteBuffer buffer = ByteBuffer.allocate(10000);
		int chuckCount = 1;
		try {
		// Writes every chunk that serializes; on failure moves on to the next chunk id
		while (fc.read(buffer) >= 0) {
			buffer.flip();
			// flip() set limit to the bytes read, so the copy has just this chunk's bytes, even
			// when the last read is short.
			byte[] sendData = Arrays.copyOf(buffer.array(), buffer.limit());
			try {

				JSONObject jobj = new JSONObject();
				jobj.put("action", "upload");
				jobj
						.put("chunk_body",
								Base64.encodeToString(sendData, Base64.DEFAULT));
				jobj.put("chunk_id", chuckCount);
				jobj
						.put("checksum", getCheckSunmForPutSchedule(
								"upload", sendData.toString(), chuckCount,
								APIConstant.apiKey, APIConstant.saltkey));
				jobj.put("apikey", APIConstant.apiKey);

				LogEm.e("EM",
						"::::::::::::::Joson Data for uploaded:::::::::::::::::"+jobj.toString());

				os.writeBytes(jobj.toString());

				chuckCount += 1;
			} catch (Exception e) {
				chuckCount += 1;

				Log.e("EM",
						"::::::::::::::::::::::::::Chunk Size:::::::::::::::::::"
								+ sendData.toString());
			}
			// clear() resets position and limit so the next read fills the buffer from the start
			// again.
			buffer.clear();
		}
		os.flush();
		} finally {
			// The channel is closed even when writing to os throws.
			fc.close();
		}
	}

	/**
	 * Writes the array to filePath, replacing any existing file. A failed write is logged rather
	 * than thrown, but a failure to open the file still reaches the caller.
	 */
	private void storeByteArrayToFile(byte[] byteArray, String filePath)
			throws IOException {

		FileOutputStream os = new FileOutputStream(filePath);
		try {
			os.write(byteArray);
		} catch (Exception e) {
			Log.e("ERROR", e.getMessage());

		} finally {
			os.close();

		}
	}

	/**
	 * Sends a PUT carrying the file chunks only; the json_data parameter is not used. Returns the
	 * 200 body, or null otherwise.
	 */
	public String postData(String json_data) {
		InputStream stream = null;
		InputStreamReader reader = null;
		try {
			Log.e("EM", "The url is: " + url_param);

			URL url = new URL(url_param);

			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(40000);
			conn.setConnectTimeout(40000);
			conn.setRequestMethod("PUT");
			conn.setRequestProperty("Accept", "application/json");
			conn.setRequestProperty("charset", "utf-8");
			Log.e("EM", "The url is222222222: " + url_param);
			conn.connect();
			Log.e("EM", "The url is3333333332: " + url_param);

		DataOutputStream os = new DataOutputStream(conn.getOutputStream());

			getBytesFromFile(new File(Environment.getExternalStorageDirectory()
					+ "/aa.png"), os);
			os.close();
			// Reading the response code waits for the server's reply after the body has been
			// closed.
			int code = conn.getResponseCode();
			Log.e("EM", "MasteryModel code: " + code);
			if (code == HttpURLConnection.HTTP_OK) {

				stream = conn.getInputStream();
				reader = new InputStreamReader(stream);
				StringBuffer buffer = new StringBuffer();
				char[] part = new char[1024];
				int increment = -1;

				while ((increment = reader.read(part)) != -1) {
					buffer.append(part, 0, increment);
				}
				return buffer.toString();

			} else {
				throw new Exception();
			}
		} catch (Exception ex) {
			Log.e("EM", "Exception : " + ex);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception ignore) {
				}
			}
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ignore) {
				}
			}
		}
		return null;
	}

	/**
	 * Sends a request with no body, using the given method name such as "GET", and returns the 200
	 * body or null.
	 */
	public String fetchData(String httpMethod) {
		InputStream stream = null;
		InputStreamReader reader = null;

		try {
			Log.d("EM", "The url is: " + url_param);
			URL url = new URL(url_param);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(40000);
			conn.setConnectTimeout(40000);
			conn.setRequestMethod(httpMethod);

			conn.connect();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

				stream = conn.getInputStream();
				reader = new InputStreamReader(stream);
				StringBuffer buffer = new StringBuffer();
				char[] part = new char[1024];
				int increment = -1;

				while ((increment = reader.read(part)) != -1) {
					buffer.append(part, 0, increment);
				}

				return buffer.toString();
			}

			else {
				throw new Exception();
			}
		} catch (Exception ex) {
			Log.d("EM", "Exception : " + ex);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception ignore) {
				}

			}
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ignore) {
				}
			}
		}
		return null;
	}

	/**
	 * Reads at most the first 500000 bytes of the file in a single read, then sends them as one
	 * form-encoded PUT labelled chunk 1.
	 */
	private void getBytesFromFileCHK(File file,
			HttpPut put, HttpClient client) throws IOException {
		String encodedString = "";

		FileInputStream fis = new FileInputStream(file);

		// Bytes past r keep their initial zero value, and the whole array is what gets
		// Base64-encoded.
		byte[] byteArray = new byte[500000];

		int r = fis.read(byteArray);
		if (r != 0) {

			String checksum = getCheckSunmForPutSchedule("upload",
					byteArray.toString(), 1, APIConstant.apiKey, APIConstant.saltkey);

			List<NameValuePair> params = new ArrayList<NameValuePair>(5);
			try {

				String action = "upload";

				params.add(new BasicNameValuePair("action",action));
				params.add(new BasicNameValuePair("chunk_id", String
						.valueOf(1)));

				encodedString = Base64.encodeToString(byteArray,Base64.DEFAULT);

				params.add(new BasicNameValuePair("chunk_body",
						encodedString));
				params.add(new BasicNameValuePair("checksum", checksum));
				params.add(new BasicNameValuePair("apikey",
						APIConstant.apiKey));
				put.setEntity(new UrlEncodedFormEntity(params));
				put.setHeader("Accept", "application/json");
				put.setHeader("Content-Type", "text/html");
				// For example, r = 1200 on a 1200-byte file gives "bytes 0-1200-1200".
				put.setHeader("Content-Range",
						"bytes 0-" + r + "-" + file.length());

				response = client.execute(put);

			} catch (Exception e) {
			}

			Log.e("EM",
					"::::::::::::::::::::::::::Chunk Size:::::::::::::::::::"
							+ encodedString);
		}
	}

	/**
	 * Uploads the file as a multipart POST to the chunkfileupload endpoint with fixed id fields,
	 * and returns the response text or "". The json_data parameter is not used.
	 */
	public String postDataCHK(String json_data) {
		try {
			new File(Environment.getExternalStorageDirectory()
					+ "/aa.png");
			HttpClient httpClient = new DefaultHttpClient();

			StringBuilder builder = null;
			try {

				HttpPost httpPost = null;

				httpPost = new HttpPost(
						Constants.SERVER_HOST + "/api/v1.0/chunkfileupload");

				String checkSum = getCheckSunmForPutNote("upload", "123",
						 "123", "note", APIConstant.apiKey, APIConstant.saltkey);

				MultipartEntity entity = new MultipartEntity(
						HttpMultipartMode.BROWSER_COMPATIBLE);
				entity.addPart("resource_id", new StringBody("123"));
				entity.addPart("note_id", new StringBody("123"));
				entity.addPart("user_id", new StringBody("123"));
				entity.addPart("apikey", new StringBody(APIConstant.apiKey));
				entity.addPart("checksum", new StringBody(checkSum));
				entity.addPart("action", new StringBody("resource"));
				entity.addPart("upload_type", new StringBody("note"));
				File f1 = new File(Environment.getExternalStorageDirectory()
						+ "/aa.png");
				// Returns "" before any request is made if the file is absent; the finally block
				// still shuts the client down.
				if (!f1.exists()) {
					return "";
				}
				// The part is labelled image/jpeg whatever the file actually contains.
				ContentBody foto1 = new FileBody(f1, "image/jpeg");

				entity.addPart("file_data", foto1);
				httpPost.setEntity(entity);

				HttpResponse response = httpClient.execute(httpPost);
				if (response.getStatusLine().getStatusCode() == 200) {

					HttpEntity resEntity1 = response.getEntity();

					InputStream inputStream = resEntity1.getContent();
					BufferedReader bufferedReader = new BufferedReader(
							new InputStreamReader(inputStream));
					String line = null;
					builder = new StringBuilder();
					// readLine drops line breaks, so a multi-line response comes back joined on
					// one line.
					while ((line = bufferedReader.readLine()) != null) {
						builder.append(line);
					}
					Log.e("EM", "::::::::::::::::::Result String:::::::::::::::"+ builder.toString());
					return builder.toString();

				}

			} catch (IllegalStateException e1) {
				Log.e("IllegalStateException ", e1.getMessage());
			} catch (IOException e1) {
				Log.e("FileUpload IOException ", e1.getMessage());
			} catch (ParseException e1) {
				Log.e("EM", "FileUpload ParseException " + e1.getMessage());
			} catch (Exception e1) {
				Log.e("EM", ":::::::::::Exception::::::::" + e1.getMessage());
			} finally {
				// Runs for every exit path, including the early returns, and releases the client's
				// connections.
				httpClient.getConnectionManager().shutdown();
			}
		} catch (Exception e) {
			Log.d("InputStream", e.getLocalizedMessage());
		}

		// Reached for a non-200 status and after any logged exception.
		return "";
	}

	/**
	 * Concatenates all lines without their line breaks, then closes the stream.
	 */
	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null) {
			result += line;
		}
		inputStream.close();
		return result;
	}

	/**
	 * Returns a string of exactly len characters from one read.
	 */
	private String readIt(InputStream stream, int len) throws IOException,
			UnsupportedEncodingException {
		Reader reader = null;
		reader = new InputStreamReader(stream, "UTF-8");
		char[] buffer = new char[len];
		// A single read may fill fewer than len characters; any left unfilled stay as the zero
		// character.
		reader.read(buffer);
		Log.e("EM", "MasteryModel string :::::" + new String(buffer));
		return new String(buffer);
	}
	
}
