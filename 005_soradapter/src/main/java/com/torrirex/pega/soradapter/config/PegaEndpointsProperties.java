/*
 * Binds keys under external.pega.endpoints to string fields, one per endpoint path, using relaxed
 * binding so user-get-by-id fills userGetById. Lombok generates the setters the binder calls, and
 * any key left unset keeps its field null.
 */
package com.torrirex.pega.soradapter.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "external.pega.endpoints")
public class PegaEndpointsProperties {

    private String userGetById;
    private String zoneProfile;
    private String statesByCountry;
    private String districtsByState;
    private String citiesByDistrict;
    private String allCountries;

    private String employeeMasterDetails;
    private String allEmployeeList;
    private String employeeDetails;
    private String allTenants;
    private String zoneProfileDetails;

    // local trader related endpoints
    private String localTraderMasterData;
    private String localTraderDetails;
    private String localTraderRequests;
}
