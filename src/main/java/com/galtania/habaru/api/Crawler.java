/*
 * Fetches a URL with an HTTPS GET on a background thread and hands the status code, status message
 * and body text to a callback on the main thread. getData starts an ApiAsyncTask; doInBackground
 * fills the task's fields and onPostExecute, which AsyncTask runs after it, reads them, so those
 * fields are the only channel between the two steps. Each call needs a new task, since an
 * AsyncTask runs once.
 */
package com.galtania.habaru.api;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class Crawler {

    public static void getData(String url, ApiRequestCallBack apiRequestCallBack) {
        new ApiAsyncTask(url, apiRequestCallBack).execute();
    }

    public interface ApiRequestCallBack {
        void result(int status, String status_message, String response);
    }

    static class ApiAsyncTask extends AsyncTask<String, Void, String> {

        private String url;
        private ApiRequestCallBack apiRequestCallBack;
        /**
         * Left at 0 and null when the request fails, and the callback still receives those values.
         */
        private int status;
        private String status_message;
        private String response;

        public ApiAsyncTask(String _url, ApiRequestCallBack _apiRequestCallBack) {
            url = _url;
            apiRequestCallBack = _apiRequestCallBack;
        }

        @Override
        protected String doInBackground(String... strings) {

            HttpsURLConnection conn = null;
            try {

                URL urlObj = new URL(this.url);
                // A URL whose connection is not HTTPS fails this cast and ends in the catch like
                // any other error.
                conn = (HttpsURLConnection) urlObj.openConnection();

                conn.setRequestMethod("GET");
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.connect();

                // An error status such as 404 makes getInputStream throw, so those responses also
                // reach the callback as status 0 with a null body.
                InputStreamReader isReader = new InputStreamReader(conn.getInputStream());
                //Create a new buffered reader and String Builder
                BufferedReader bfReader = new BufferedReader(isReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line;

                while ((line = bfReader.readLine()) != null) {
                    // readLine strips line breaks, so a multi-line body arrives joined into one
                    // line.
                    stringBuilder.append(line);
                }

                //Close our InputStream and Buffered reader
                bfReader.close();
                isReader.close();
                this.status = conn.getResponseCode();
                this.status_message = conn.getResponseMessage();
                this.response = stringBuilder.toString();


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Also releases the streams left open when a read or a status read throws.
                if (conn != null) conn.disconnect();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (this.apiRequestCallBack != null) {
                this.apiRequestCallBack.result(this.status, this.status_message, this.response);
            }
        }

        /**
         * Builds key=value pairs joined by &, URL-encoding both sides as UTF-8 in key iteration
         * order; for keys a=1 and b="x y" it gives a string such as a=1&b=x+y.
         */
        public String getPostDataString(JSONObject params) throws Exception {

            StringBuilder result = new StringBuilder();
            boolean first = true;

            Iterator<String> itr = params.keys();

            while (itr.hasNext()) {

                String key = itr.next();
                Object value = params.get(key);

                if (first)
                    first = false;
                else
                    result.append("&");

                result.append(URLEncoder.encode(key, "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(value.toString(), "UTF-8"));

            }
            return result.toString();
        }
    }
}
