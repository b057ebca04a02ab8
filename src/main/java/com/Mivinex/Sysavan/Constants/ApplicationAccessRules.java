/*
 * Decides whether a class may enter a module, or view its content, by reading static state in
 * PPUConstants. The maps sah_package_status, foundation_package_status and bridge_package_status
 * map a classId to a package status, and a status of 1 grants access. For School at Home and
 * Foundation content, a missing or non-1 status falls back to a demo-batch check. That check needs
 * a batch state of "2" and a date window that Global_Date.IsDemoBatchActive confirms against
 * current_server_time. CheckContentAccess picks the rule from the module mode. The PPUConstants
 * fields must be filled before any call, or the rules fall through to false.
 */
package com.Mivinex.Sysavan.Constants;

import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.com.em.util.LogEm;

/**
 *
 * From here you will get the different rules of the different batch according to its classId
 *
 *
 */
public class ApplicationAccessRules {

    /**
     * Entry rule: with the map {"8":1,"9":0}, class "8" gets true, "9" gets false, and an absent
     * "10" gets false. A null or empty map also gives false.
     */
    public boolean accessRulesSchoolAtHome(String classId) {
        LogEm.e("ApplicationAccessRules  ", "class_id " + classId);
        boolean enterApplication = false;
        if (PPUConstants.sah_package_status != null && PPUConstants.sah_package_status.size() > 0) {
            if (PPUConstants.sah_package_status.containsKey(classId)) {
                if (PPUConstants.sah_package_status.get(classId) == 1) {
                    enterApplication = true;
                } else {
                    enterApplication = false;
                }
            } else {
                enterApplication = false;
            }
        }
        return enterApplication;
    }

/**
 * Content rule: unlike accessRulesSchoolAtHome, every failing case (null or empty map, missing
 * key, status other than 1) still gets a second chance through the demo-batch check.
 */
public boolean accessContentSchoolAtHomeRule(String classId) {
    boolean flag = false;
    if (PPUConstants.sah_package_status != null && PPUConstants.sah_package_status.size() > 0) {

        if (PPUConstants.sah_package_status.containsKey(classId)) {
            if (PPUConstants.sah_package_status.get(classId) == 1) {
                flag = true;
                LogEm.e("ApplicationAccessRules School@Home ", "live for class  " + classId);
            } else {
                flag = checkForSchoolDemoBatch();
            }
        } else {
            flag = checkForSchoolDemoBatch();
        }
    } else {
        flag = checkForSchoolDemoBatch();
    }
    return flag;
}



    /**
     * Grants demo access only when the batch state, the validation value and the server time are
     * all non-empty, and the state equals "2". The date comparison itself belongs to Global_Date.
     * Any missing value gives false.
     */
    private boolean checkForSchoolDemoBatch() {
        boolean flag = false;
        LogEm.e("ApplicationAccessRules", "School Demo");
        if (PPUConstants.school_at_home_batch_state != null && !PPUConstants.school_at_home_batch_state.isEmpty()) {
            if (PPUConstants.school_at_home_batch_validation != null && !PPUConstants.school_at_home_batch_validation.isEmpty()) {
                if (PPUConstants.current_server_time != null && !PPUConstants.current_server_time.isEmpty()) {
                    if (PPUConstants.school_at_home_batch_state.equalsIgnoreCase("2")) {
                        flag = Global_Date.IsDemoBatchActive(PPUConstants.school_at_home_batch_validation, PPUConstants.current_server_time);
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Same shape as accessRulesSchoolAtHome, but it reads bridge_package_status.
     */
    public boolean accessRuleBridgeBatch(String classId) {
        boolean enterApplication = false;
        LogEm.e("ApplicationAccessRules Foundation ", "class_id " + classId);
        if (PPUConstants.bridge_package_status != null && PPUConstants.bridge_package_status.size() > 0) {
            if (PPUConstants.bridge_package_status.containsKey(classId)) {
                if (PPUConstants.bridge_package_status.get(classId) == 1) {
                    enterApplication = true;
                } else {
                    enterApplication = false;
                }
            } else {
                enterApplication = false;
            }
        }
        return enterApplication;
    }

    /**
     * Same shape as accessRulesSchoolAtHome, but it reads foundation_package_status.
     */
    public boolean accessRuleFoundationBatch(String classId) {
        boolean enterApplication = false;
        LogEm.e("ApplicationAccessRules Foundation ", "class_id " + classId);
        if (PPUConstants.foundation_package_status != null && PPUConstants.foundation_package_status.size() > 0) {
            if (PPUConstants.foundation_package_status.containsKey(classId)) {
                if (PPUConstants.foundation_package_status.get(classId) == 1) {
                    enterApplication = true;
                } else {
                    enterApplication = false;
                }
            } else {
                enterApplication = false;
            }
        }
        return enterApplication;
    }

    /**
     * Unlike the Foundation and School at Home content rules, this returns false with no demo
     * fallback whenever the status is not 1.
     */
    public boolean accessContentRuleBridgeBatch(String classId) {
        boolean flag = false;
        if (PPUConstants.bridge_package_status != null && PPUConstants.bridge_package_status.size() > 0) {

            if (PPUConstants.bridge_package_status.containsKey(classId)) {
                if (PPUConstants.bridge_package_status.get(classId) == 1) {
                    flag = true;
                    LogEm.e("ApplicationAccessRules Foundation ", "live for class  " + classId);
                } else {
                    flag = false;
                }
            } else {
                flag = false;
            }
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Grants content access for every classId without reading any state.
     */
    public boolean accessContentBridgeBatch(String classId) {
        return true;
    }

    public boolean accessContentRuleFoundationBatch(String classId) {
        boolean flag = false;
        if (PPUConstants.foundation_package_status != null && PPUConstants.foundation_package_status.size() > 0) {

            if (PPUConstants.foundation_package_status.containsKey(classId)) {
                if (PPUConstants.foundation_package_status.get(classId) == 1) {
                    flag = true;
                    LogEm.e("ApplicationAccessRules Foundation ", "live for class  " + classId);
                } else {
                    flag = checkForFoundationDemoBatch();
                }
            } else {
                flag = checkForFoundationDemoBatch();
            }
        } else {
            flag = checkForFoundationDemoBatch();
        }
        return flag;
    }


    private boolean checkForBridgeDemoBatch() {
        boolean flag = false;
        LogEm.e("ApplicationAccessRules Foundation ", "Demo");
        if (PPUConstants.bridge_batchState != null && !PPUConstants.bridge_batchState.isEmpty()) {
            if (PPUConstants.bridge_batchValidation != null && !PPUConstants.bridge_batchValidation.isEmpty()) {
                if (PPUConstants.current_server_time != null && !PPUConstants.current_server_time.isEmpty()) {
                    if (PPUConstants.bridge_batchState.equalsIgnoreCase("2")) {
                        flag = Global_Date.IsDemoBatchActive(PPUConstants.bridge_batchValidation, PPUConstants.current_server_time);
                    }
                }
            }
        }
        return flag;
    }


    /**
     * Mirrors checkForSchoolDemoBatch, but uses foundation_batchState and
     * foundation_batchValidation.
     */
    private boolean checkForFoundationDemoBatch() {
        boolean flag = false;
        LogEm.e("ApplicationAccessRules Foundation ", "Demo");
        if (PPUConstants.foundation_batchState != null && !PPUConstants.foundation_batchState.isEmpty()) {
            if (PPUConstants.foundation_batchValidation != null && !PPUConstants.foundation_batchValidation.isEmpty()) {
                if (PPUConstants.current_server_time != null && !PPUConstants.current_server_time.isEmpty()) {
                    if (PPUConstants.foundation_batchState.equalsIgnoreCase("2")) {
                        flag = Global_Date.IsDemoBatchActive(PPUConstants.foundation_batchValidation, PPUConstants.current_server_time);
                    }
                }
            }
        }
        return flag;
    }



    /**
     * Dispatches on ModuleMode. A mode that matches none of the four constants returns false.
     */
    public boolean CheckContentAccess(int ModuleMode,String class_id,String FromModule)
    {
        LogEm.e("ApplicationAccessRules  ","CheckContentAccess  ModuleMode "+ModuleMode
                +" class_id "+class_id
                +" From Module "+" "+FromModule);
        boolean result=false;

        if(ModuleMode==PPUConstants.SchoolAtHomeModuleMode){
            result=new ApplicationAccessRules().accessContentSchoolAtHomeRule(class_id);
        }
        else if(ModuleMode==PPUConstants.GoToSchoolModuleMode){
            // FromModule is matched without regard to case. Only "live_class" and "recorded_class"
            // are gated by their server flags, and any other module value is allowed.
            if(FromModule.equalsIgnoreCase("live_class")){
                result= PPUConstants.isGtsLiveClassActive.equalsIgnoreCase("1");
            }
            else if(FromModule.equalsIgnoreCase("recorded_class")){
                result= PPUConstants.isGtsRecordedActive.equalsIgnoreCase("1");
            }else{
                result= true;
            }
        }
        else if(ModuleMode==PPUConstants.FoundationModuleMode){
            result=new ApplicationAccessRules().accessContentRuleFoundationBatch(class_id);
        }
        else if(ModuleMode==PPUConstants.BridgeCourseModuleMode){
            result=new ApplicationAccessRules().accessContentRuleBridgeBatch(class_id);
        }
        return result;

    }

}
