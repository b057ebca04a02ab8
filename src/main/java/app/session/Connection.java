/*
 * Describes a source that can be aborted and exposes an InputStream through getStream.
 */
package app.session;

import java.io.InputStream;

public interface Connection
   {
      void abort();

      InputStream getStream();
   }
