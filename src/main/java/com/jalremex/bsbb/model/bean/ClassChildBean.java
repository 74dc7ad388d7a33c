/*
 * Holds a two-level tree of named groups: each ClassTwo has a name and a list of ClassThree
 * leaves, and each leaf has a name and a numeric id.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

public class ClassChildBean implements Serializable {
    /**
     * list : [{"name":"string","list":[{"name":"string","id":0}]}]
     */

    public List<ClassTwo> list;

    public class ClassTwo implements Serializable {
        public String name;
        public List<ClassThree> list;
    }

    public class ClassThree implements Serializable {
        public String name;
        public long id;
    }
}
