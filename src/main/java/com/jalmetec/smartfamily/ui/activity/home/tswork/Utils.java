/*
 * Copies everything from an input stream to an output stream in 1024-byte chunks until read
 * returns -1, then closes both streams.
 */
package com.jalmetec.smartfamily.ui.activity.home.tswork;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils
{

    
    /**
     * CopyStream
     * 
     * @param is
     *            InputStream
     * @param os
     *            OutputStream
     */
    public static void CopyStream(InputStream is, OutputStream os)
    {
        final int buffer_size = 1024;
        try
        {
            byte[] bytes = new byte[buffer_size];
            for (;;)
            {
              int count = is.read(bytes, 0, buffer_size);
              if (count == -1)
                  break;
              os.write(bytes, 0, count);
            }
        }
        catch (Exception ex) {
            
        }
        finally
        {
            // Both streams are closed even after a read or write error, which is swallowed, so
            // callers get no sign of a partial copy.
            try { is.close(); } catch (Exception ex) { }
            try { os.close(); } catch (Exception ex) { }
        }
    }
}
