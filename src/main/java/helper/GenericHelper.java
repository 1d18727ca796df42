/*
 * Unpacks a zip archive from the app's assets into a directory on the file system. A single shared
 * instance is created lazily and keeps the Context from its first call. Each non-directory entry
 * is streamed in 4 KB chunks into a file named by joining the target path and the entry name. I/O
 * errors are printed and swallowed, so callers get no failure signal.
 */
package helper;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class GenericHelper {
    private Context mContext;
    private static GenericHelper sHelper;

    private GenericHelper(Context context)
    {
        mContext = context;
    }

    /**
     * Later calls return the existing instance and ignore the context they pass.
     */
    public static GenericHelper getInstance(Context context)
    {
        if(sHelper == null) {
            sHelper = new GenericHelper(context);
        }

        return sHelper;
    }

    public void extractZippedFile(String extractPath, String sourcePathInAsset) {
        File file = new File(extractPath);

        // mkdir creates only the last directory level and fails if the parent is absent.
        if(!file.exists())
            file.mkdir();

        InputStream inputStream = null;

        try
        {
            inputStream = mContext.getAssets().open(sourcePathInAsset);

            ZipInputStream zipInputStream = new ZipInputStream(inputStream);

            ZipEntry entry;

            while ((entry = zipInputStream.getNextEntry()) != null)
            {
                if (entry.isDirectory()) continue;

                // The paths are joined without a separator, so extractPath must end with one:
                // "/data/x/" plus "a.db" gives "/data/x/a.db".
                String entryName = extractPath + entry.getName();

                FileOutputStream out = new FileOutputStream(entryName);

                byte[] buffer = new byte[4096];
                int bytes_read;

                /* read till end */
                while ((bytes_read = zipInputStream.read(buffer, 0, 4096)) != -1)
                {
                    out.write(buffer, 0, bytes_read);
                }

                // Closing the entry lets the next getNextEntry move on to the following entry.
                zipInputStream.closeEntry();
                out.close();
            }
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (inputStream != null) inputStream.close();
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
        }
    }

}
