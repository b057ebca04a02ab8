/*
 * Declares one callback through which an implementer receives a list of Bean entries.
 */
package com.Mivinex.Sysavan.Ebook_Service;

import com.com.em.bean.Bean;

import java.util.ArrayList;

public interface GetChildPath {
    public void child_selection(ArrayList<Bean> bean);
}
