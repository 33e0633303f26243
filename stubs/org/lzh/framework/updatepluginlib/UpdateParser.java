// Stand-in for the update library's parser type (org.lzh.framework.updatepluginlib.UpdateParser): turns the check URL's reply into an Update.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateParser {
    /** The Update the reply describes; an exception counts as a failed check. */
    Update parse(String response) throws Exception;
}
