/*
 * Fetches one URL and streams the body into a file under saveDir, naming the file from the
 * Content-Disposition header when there is one and otherwise from the last URL segment. A 404 or
 * any other non-200 code comes back as returned text rather than an exception, while network and
 * file errors are thrown to the caller. The connection is disconnected on every path through the
 * finally block.
 */
package com.qualalix.pms.dld_zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file into a folder. Returns the saved file's name, "No Data Found." when the
 * server has no such file (404), or a short message for any other reply code.
 */
public class HttpDownloadUtility
{
    public static String downloadFile(String fileURL, String saveDir) throws IOException
    {
        HttpURLConnection httpConn = (HttpURLConnection) new URL(fileURL).openConnection() ;
        try
        {
            int responseCode = httpConn.getResponseCode() ;
            if(responseCode == HttpURLConnection.HTTP_NOT_FOUND)
            {
                return "No Data Found." ;
            }
            if(responseCode != HttpURLConnection.HTTP_OK)
            {
                return ": Server replied HTTP code " + responseCode + "." ;
            }
            String fileName = fileURL.substring(fileURL.lastIndexOf("/") + 1) ;
            String disposition = httpConn.getHeaderField("Content-Disposition") ;
            if(disposition != null && disposition.contains("filename="))
            {
                // Example: a header of attachment; filename="data.zip"; size=10 takes the text
                // after "filename=", cuts it at the first ";" and strips the quotes and spaces,
                // giving data.zip.
                fileName = disposition.substring(disposition.indexOf("filename=") + 9).split(";")[0].replace("\"", "").trim() ;
            }
            InputStream inputStream = httpConn.getInputStream() ;
            // An existing file of that name in saveDir is overwritten.
            OutputStream outputStream = new FileOutputStream(new File(saveDir, fileName)) ;
            byte[] buffer = new byte[4096] ;
            int bytesRead ;
            while((bytesRead = inputStream.read(buffer)) != -1)
            {
                outputStream.write(buffer, 0, bytesRead) ;
            }
            outputStream.close() ;
            inputStream.close() ;
            return fileName ;
        }
        finally
        {
            httpConn.disconnect() ;
        }
    }
}
