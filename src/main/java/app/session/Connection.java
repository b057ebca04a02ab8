package app.session;

import app.io.DataStream;

/**
 * A connection exposes a data stream and can be aborted.
 */
public interface Connection
   {
      void abort();

      DataStream getStream();
   }
