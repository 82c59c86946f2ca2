/*
 * Declares paired realmGet$ and realmSet$ accessors for the fields of one shift record, all typed
 * String, so that Realm can read and write each field through this interface. Each getter returns
 * what its matching setter last stored, and no conversion or checking happens at this layer.
 */
package io.realm;

public interface com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface {
    /**
     * Start and finish times are stored as text, so a caller must parse them before comparing or
     * subtracting them.
     */
    public String realmGet$timeStart();
    public void realmSet$timeStart(String value);
    public String realmGet$timeFinish();
    public void realmSet$timeFinish(String value);
    /**
     * Totals such as the timer sum are text as well, not numbers.
     */
    public String realmGet$sumTimer();
    public void realmSet$sumTimer(String value);
    public String realmGet$antallTimer();
    public void realmSet$antallTimer(String value);
    public String realmGet$pause();
    public void realmSet$pause(String value);
    public String realmGet$etLaborLeader();
    public void realmSet$etLaborLeader(String value);
    public String realmGet$etDriver();
    public void realmSet$etDriver(String value);
    public String realmGet$etMachine();
    public void realmSet$etMachine(String value);
    public String realmGet$etChauffeur();
    public void realmSet$etChauffeur(String value);
    public String realmGet$redRiver();
    public void realmSet$redRiver(String value);
    public String realmGet$car3();
    public void realmSet$car3(String value);
    public String realmGet$carAndTrailer();
    public void realmSet$carAndTrailer(String value);
    public String realmGet$semi();
    public void realmSet$semi(String value);
    public String realmGet$maintance();
    public void realmSet$maintance(String value);
    public String realmGet$aksling();
    public void realmSet$aksling(String value);
    public String realmGet$others();
    public void realmSet$others(String value);
    public String realmGet$factureBareTimer();
    public void realmSet$factureBareTimer(String value);
}
