/*
 * Makes sure a data directory exists by unpacking a zip file bundled on the classpath. build maps
 * an id to a target directory and zip name, and checkFileTree acts only when that directory is
 * missing: it copies the resource to a temporary file, opens it as a ZipFile and writes each file
 * entry below the directory through createFile. build handles GLIDER and GPLIGC; any other id does
 * nothing.
 */
package glider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JOptionPane;

/**
 * Initializing file tree if necessary.
 * If the top directory of a file tree doesn't exist, it is created by
 * unpacking the corresponding zip file from the resources.
 */
public abstract class FileTree
{
    /**
     * Ids passed to build to choose which tree to check.
     */
    public static final int GLIDER = 0;
    public static final int GPLIGC = 1;
    public static final int IGCREPLAY = 2;
    
    private static final String gliderZipFileName = "gliderFileTree.zip";
    private static final String gpligcZipFileName = "openGLIGC.zip";
    private static final String igcReplayZipFileName = "ramfs.zip";

    /**
     * build( int)
     */
    public static void build( int id)
    {
        switch( id)
        {
            case GLIDER:
                checkFileTree( Home.getHome(), gliderZipFileName);
                break;
            case GPLIGC :
                checkFileTree( Home.getOpenGLIGCDir(), gpligcZipFileName);
                break;
        }
    }
    /**
    * Create a file from the content given by inputStream.
    * The file's directory will be created if it doesn't exist.
    */
    private static void createFile( File file, InputStream inputStream)
    {
        // If the file's directory doesn't exist it will be created here
        File parent = file.getParentFile();
        // mkdirs creates every missing ancestor, so entries nested several levels deep can be
        // written without separate directory entries.
        if( !parent.isDirectory())
        {
            parent.mkdirs();
        }

        BufferedInputStream bis = new BufferedInputStream( inputStream);
        BufferedOutputStream bos = null;

        try
        {
            int data;

            bos = new BufferedOutputStream( new FileOutputStream( file));

            // Copies one byte at a time; the buffered streams keep this from reaching the file
            // system for each byte.
            while(( data = bis.read()) != -1)
            {
                bos.write( data);
            }

            bis.close();
            bos.flush();
            bos.close();
        }
        catch( Exception ex)
        {
            // Errors are printed, not rethrown, so the caller goes on with the other entries.
            ex.printStackTrace();
            try
            {
                bis.close();
                bos.flush();
                bos.close();
            }
            catch( Exception ex2)
            {
                ex2.printStackTrace();
            }
        }
    }
    private static void checkFileTree( String topDirName, String zipFileName)
    {
        File topDir = new File( topDirName);
        // Only a missing directory triggers unpacking; an existing directory is left as it is even
        // if files in it are absent.
        if( !topDir.isDirectory())
        {
            JOptionPane.showMessageDialog( null, "Opretter " + topDirName, "Initialisering", JOptionPane.INFORMATION_MESSAGE);

            if( topDir.isFile()) // Should not happen
                topDir.delete();

            // The zip is looked up first under glider/resourcer, then under igcreplay/resourcer.
            URL url = FileTree.class.getClassLoader().getResource( "glider/resourcer/" + zipFileName);
            if( url == null)
            {
                url = FileTree.class.getClassLoader().getResource( "igcreplay/resourcer/" + zipFileName);
                if( url == null)
                {
                    // Resource not found
                    throw new NullPointerException( zipFileName + " not found in glider/resourcer or igcreplay/resourcer");
                }
            }

            // Create a temp zip file as a stream from the resource, and copy it
            ZipFile zipFile;
            File tmpFile = null;
            try
            {
                InputStream is = url.openStream();
                if( is != null)
                {
                    // The resource stream is copied to a temporary file first because ZipFile
                    // opens a File, not a stream.
                    tmpFile = File.createTempFile( "gliderTree", "tmp");

                    BufferedInputStream bis = new BufferedInputStream( is);

                    BufferedOutputStream bos = null;
                    int data;

                    bos = new BufferedOutputStream( new FileOutputStream( tmpFile));

                    while(( data = bis.read()) != -1)
                    {
                        bos.write( data);
                    }

                    bis.close();
                    bos.flush();
                    bos.close();

                    // Now expand the zip file
                    zipFile = new ZipFile( tmpFile);
                    ZipEntry entry;

                    for( Enumeration e = zipFile.entries(); e.hasMoreElements();)
                    {
                        entry = (ZipEntry)e.nextElement();

                        // Directory entries are skipped; createFile builds the parents of each
                        // file itself.
                        if( !entry.isDirectory())
                        {
                            // Entry names are appended to topDirName as they are, so topDirName
                            // must end with a separator.
                            String path = topDirName + entry.getName();
                            createFile( new File( path), zipFile.getInputStream( entry));
                        }
                    }
                    zipFile.close();
                    tmpFile.delete();
                }
                else
                    throw new NullPointerException( zipFileName);

            }
            catch( Exception ex)
            {
                // After a failure the files already written remain, and since the top directory
                // now exists a later call will not unpack again.
                ex.printStackTrace();
                if( tmpFile != null)
                    tmpFile.delete();
            }
        }
    }
}
