package com.Mivinex.Sysavan.MyDownloads.ResumeDownload;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip archive into a target directory. The constructor does the extraction, so creating
 * an instance is enough to unpack the archive.
 */
public class DecompressFast
{
    private String _zipFile;
    private String _location;

    /**
     * Errors are caught inside unzip itself, so the caller gets no signal of whether extraction
     * worked.
     */
    public DecompressFast(String zipFile, String location)
    {
        _zipFile = zipFile;
        _location = location;

        try {
            unzip();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void unzip() throws IOException
    {
        try
        {
            int size;
            byte[] buffer = new byte[1024];
            
            // Entry names are appended directly to this path. Without the separator, "/data/out"
            // plus "a.txt" would become "/data/outa.txt".
            if (!_location.endsWith(File.separator))
            {
                _location = _location + File.separator;
            }
    
            File f = new File(_location);
    
            if (!f.isDirectory())
            {
                f.mkdirs();
            }
    
            ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(_zipFile), 1024));
            try
            {
                // The trailing separator stops a sibling such as "/data/out2" from passing the
                // prefix check against "/data/out".
                String rootPath = new File(_location).getCanonicalPath() + File.separator;
                ZipEntry ze = null;
                while ((ze = zin.getNextEntry()) != null)
                {
                    String path = _location + ze.getName();
                    File unzipFile = new File(path);

                    // skip entries that would be written outside the target directory
                    if (!unzipFile.getCanonicalPath().startsWith(rootPath))
                    {
                        continue;
                    }
    
                    if (ze.isDirectory())
                    {
                        if (!unzipFile.isDirectory())
                        {
                            unzipFile.mkdirs();
                        }
                    }
                    else
                    {
                        // check for and create parent directories if they don't exist
                        File parentDir = unzipFile.getParentFile();
                        // File entries can come before their directory entries, so parents are
                        // created here.
                        if ((null != parentDir) && (!parentDir.isDirectory()))
                        {
                            parentDir.mkdirs();
                        }
    
                        // unzip the file
                        FileOutputStream out = new FileOutputStream(unzipFile, false);
                        // Opening with append=false overwrites an existing file of the same name.
                        // The stream is closed even if reading the entry fails.
                        BufferedOutputStream fout = new BufferedOutputStream(out, 1024);
                        try
                        {
                            // A return of -1 marks the end of the current entry, not of the whole
                            // archive.
                            while ( (size = zin.read(buffer, 0, 1024)) != -1 )
                            {
                                fout.write(buffer, 0, size);
                            }
    
                            zin.closeEntry();
                        }
                        finally
                        {
                            fout.flush();
                            fout.close();
                        }
                    }
                }
            }
            finally
            {
                zin.close();
            }
        }
        catch (Exception e)
        {
            // extraction errors are ignored
        }
    
    }

    private void _dirChecker(String dir)
    {
        File f = new File(_location + dir);

        if (!f.isDirectory())
        {
            f.mkdirs();
        }
    }
}
