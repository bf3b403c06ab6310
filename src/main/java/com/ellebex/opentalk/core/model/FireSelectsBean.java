/*
 * Holds a selection list whose ChildBean entries carry a code, a name, a parentCode, a type and a
 * list of children, together with a changed flag and a string kept alongside the list.
 */
package com.ellebex.opentalk.core.model;

import java.util.List;

public class FireSelectsBean {

    /**
     * Primitive boolean, so it reads false until setChanged is called.
     */
    private boolean changed;
    private String encryptStr;
    /**
     * Null until setList is called; getList hands back this same reference, so edits made through
     * it change this bean.
     */
    private List<ChildBean> list;

    public String getEncryptStr() {
        return encryptStr;
    }

    public List<ChildBean> getList() {
        return list;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setEncryptStr(String encryptStr) {
        this.encryptStr = encryptStr;
    }

    public void setList(List<ChildBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so instances are created without an enclosing FireSelectsBean.
     */
    public static class ChildBean {

        /**
         * Wildcard element type: elements come back as Object and need a cast, and nothing except
         * null can be added through this reference.
         */
        private List<?> childrenList;
        private String code;
        private String name;
        private String parentCode;
        private int type;

        public List<?> getChildrenList() {
            return childrenList;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getParentCode() {
            return parentCode;
        }

        public int getType() {
            return type;
        }

        public void setChildrenList(List<?> childrenList) {
            this.childrenList = childrenList;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
