/*
 * Extracts every file entry of a zip into a folder and reports what it wrote as one string: the
 * folder's absolute path with a trailing separator, then "#:#", then the entry names joined by
 * "::". Directories are made only as the parent folders of the files inside them. Any exception
 * during reading discards the names gathered so far, so a partly extracted archive is reported as
 * failed.
 */
package com.qualalix.pms.dld_zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip file into a folder. unzip() returns "<folder>#:#<name1>::<name2>..." and never
 * throws: if nothing could be extracted the part after "#:#" is "UNZIP FAILED".
 */
public class UnzipUtil
{
    String zipFile = "" , location = "" ;

    public UnzipUtil(String zipFile , String location)
    {
        this.zipFile = zipFile ;
        this.location = location ;
    }

    public String unzip(String dldpath)
    {
        String folder = new File(location).getAbsolutePath() + File.separator ;
        String names = "" ;
        try
        {
            ZipInputStream zin = new ZipInputStream(new FileInputStream(new File(zipFile))) ;
            try
            {
                ZipEntry ze ;
                byte[] buffer = new byte[4096] ;
                while((ze = zin.getNextEntry()) != null)
                {
                    if(ze.isDirectory())
                    {
                        continue ;
                    }
                    File outFile = new File(folder + ze.getName()) ;
                    // An entry whose canonical path does not lie inside the folder, such as one
                    // named with "../", is skipped and left out of the names.
                    if(!outFile.getCanonicalPath().startsWith(new File(folder).getCanonicalPath() + File.separator))
                    {
                        continue ;
                    }
                    outFile.getParentFile().mkdirs() ;
                    OutputStream fout = new FileOutputStream(outFile) ;
                    int count ;
                    while((count = zin.read(buffer)) != -1)
                    {
                        fout.write(buffer, 0, count) ;
                    }
                    fout.close() ;
                    // Example: entries a.txt then sub/b.txt give "a.txt::sub/b.txt", so the first
                    // name gets no leading separator.
                    names += (names.equals("") ? "" : "::") + ze.getName() ;
                }
            }
            finally
            {
                zin.close() ;
            }
        }
        catch(Exception ex)
        {
            names = "" ;
        }
        if(names.equals(""))
        {
            names = "UNZIP FAILED" ;
        }
        return folder + "#:#" + names ;
    }
}
