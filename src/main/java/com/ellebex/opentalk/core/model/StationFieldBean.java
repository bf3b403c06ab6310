/*
 * Models one station field type: its id, type code and name, a count, three loosely typed members
 * held as Object, and a list of entries of the nested StationFieldExtVOListBean. Each entry
 * carries a code, name and value, its own type code and name, and two further text fields. Both
 * classes are plain getter/setter beans, so any mapping by property name depends on the accessor
 * names staying as they are.
 */
package com.ellebex.opentalk.core.model;

import java.util.List;

public class StationFieldBean {

    /**
     * childrenType, level and parentCode are typed Object, and whatever is stored comes back
     * uncast. A caller must test the runtime type before casting, or risk a ClassCastException.
     */
    private Object childrenType;
    /**
     * id and totalNum are primitive ints that default to 0 when never set, so a stored 0 cannot be
     * told apart from a missing value.
     */
    private int id;
    private Object level;
    private Object parentCode;
    private int totalNum;
    private String typeCode;
    private String typeName;
    /**
     * Stays null until setStationFieldExtVOList is called, and the setter keeps the caller's list
     * itself, not a copy.
     */
    private List<StationFieldExtVOListBean> stationFieldExtVOList;

    public Object getChildrenType() {
        return childrenType;
    }

    public int getId() {
        return id;
    }

    public Object getLevel() {
        return level;
    }

    public Object getParentCode() {
        return parentCode;
    }

    public List<StationFieldExtVOListBean> getStationFieldExtVOList() {
        return stationFieldExtVOList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setChildrenType(Object childrenType) {
        this.childrenType = childrenType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(Object level) {
        this.level = level;
    }

    public void setParentCode(Object parentCode) {
        this.parentCode = parentCode;
    }

    public void setStationFieldExtVOList(List<StationFieldExtVOListBean> stationFieldExtVOList) {
        this.stationFieldExtVOList = stationFieldExtVOList;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * As a static nested class, it is built without a StationFieldBean and holds no reference to
     * one. Its typeCode and typeName are separate from the outer ones, and nothing here keeps them
     * equal.
     */
    public static class StationFieldExtVOListBean {

        private String code;
        private String fieldNum2;
        private String fieldNum3;
        private int id;
        private String name;
        /**
         * Unlike the String codes around it, stationCode is an Object, so a caller must check its
         * runtime type before treating it as text.
         */
        private Object stationCode;
        private String typeCode;
        private String typeName;
        private String value;

        public String getCode() {
            return code;
        }

        public String getFieldNum2() {
            return fieldNum2;
        }

        public String getFieldNum3() {
            return fieldNum3;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Object getStationCode() {
            return stationCode;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFieldNum2(String fieldNum2) {
            this.fieldNum2 = fieldNum2;
        }

        public void setFieldNum3(String fieldNum3) {
            this.fieldNum3 = fieldNum3;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStationCode(Object stationCode) {
            this.stationCode = stationCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
