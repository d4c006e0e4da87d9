/*
 * Binds controller name strings from properties under the controller prefix into one shared bean
 * with Lombok-generated accessors.
 */
package com.torrirex.pega.caseadapter.config.controllerConfig;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix="controller")
@Data
public class ControllerMapping {

    private String userController;
    private String authorizeController;
    private String registrationController;
    private String employeeController;
}
