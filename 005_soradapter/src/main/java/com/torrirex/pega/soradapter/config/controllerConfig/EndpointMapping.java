/*
 * Spring binds the properties under the endpoints prefix into these string fields, one per
 * endpoint, and registering the class as a component lets other beans inject them.
 */
package com.torrirex.pega.soradapter.config.controllerConfig;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "endpoints")
@Data
public class EndpointMapping {
    private String getUserById;
    private String getAllBrokers;
    private String getAllBrokersList;
    private String getAllShippingForwarders;
    private String getAuthorizeBrokers;
    private String getShippingForwarders;
    private String getAuthorizeBrokerByReference;
    private String getAuthorizeShippingForwarderByReference;
    private String getEmployeeMasterInfo;
    private String getAllEmployeeList;
    private String getEmployeeDetails;
    private String getZoneProfile;
    private String getLocation;
    private String getAllCountries;
    /**
     * Relaxed binding reads endpoints.local-trader-master-data or endpoints.localTraderMasterData
     * into this field; if neither is set, it stays null.
     */
    private String localTraderMasterData;

}
