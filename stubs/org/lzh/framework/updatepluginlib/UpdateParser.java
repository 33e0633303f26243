// Stand-in for the update library's parser type (org.lzh.framework.updatepluginlib, name not in the code): turns the check URL's reply into an Update.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.d.d_2;

public interface UpdateParser {
    /** The Update the reply describes; an exception counts as a failed check. */
    d_2 parse(String response) throws Exception;
}
