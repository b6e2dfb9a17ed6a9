package com.solberex;

import obnolin.DPSPInfo;

/**
 * What one appliance row of the SolbeRex page holds: type, report section and item, brand, model and serial.
 * A bean, saved with XMLEncoder as Appliances.xml.
 */
public class ApplianceInfo {

    /**
     * Every field starts as "" or a new DPSPInfo, so a getter returns null only after a setter was
     * given null.
     */
    private String applianceType = "";
    private String areaName = "";
    private DPSPInfo dpspInfo = new DPSPInfo();
    private String brand = "";
    private String model = "";
    private String serial = "";

    /**
     * XMLEncoder uses the no-argument constructor and these getter/setter pairs. Renaming a pair
     * renames its property in Appliances.xml.
     */
    public String getApplianceType() { return applianceType; }
    public void setApplianceType(String applianceType) { this.applianceType = applianceType; }
    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public DPSPInfo getDpspInfo() { return dpspInfo; }
    public void setDpspInfo(DPSPInfo dpspInfo) { this.dpspInfo = dpspInfo; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getSerial() { return serial; }
    public void setSerial(String serial) { this.serial = serial; }
}
