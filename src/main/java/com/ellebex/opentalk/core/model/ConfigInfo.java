/*
 * Carries a configuration payload: a ConfigsBean whose list holds ConfigModuleInfo entries, plus
 * two MD5 strings kept apart from it. Every field starts null and is filled only through the
 * setters, which store the references they are given.
 */
package com.ellebex.opentalk.core.model;

import java.util.List;

public class ConfigInfo {
    private ConfigsBean configs;
    private String masterConfigMD5;
    private String slaveConfigMD5;

    public ConfigsBean getConfigs() {
        return configs;
    }

    public String getMasterConfigMD5() {
        return masterConfigMD5;
    }

    public String getSlaveConfigMD5() {
        return slaveConfigMD5;
    }

    public void setConfigs(ConfigsBean configs) {
        this.configs = configs;
    }

    public void setMasterConfigMD5(String masterConfigMD5) {
        this.masterConfigMD5 = masterConfigMD5;
    }

    public void setSlaveConfigMD5(String slaveConfigMD5) {
        this.slaveConfigMD5 = slaveConfigMD5;
    }

    public static class ConfigsBean {
        /**
         * setModels stores the caller's list itself, so later edits to that list show up through
         * getModels.
         */
        private List<ConfigModuleInfo> models;

        public List<ConfigModuleInfo> getModels() {
            return models;
        }

        public void setModels(List<ConfigModuleInfo> models) {
            this.models = models;
        }

     }
}
