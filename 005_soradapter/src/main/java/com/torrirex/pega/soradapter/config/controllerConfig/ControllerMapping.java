/*
 * Spring binds the properties under the controller prefix into these strings, and registering the
 * class as a component lets other beans inject them.
 */
package com.torrirex.pega.soradapter.config.controllerConfig;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "controller")
@Data
public class ControllerMapping {
     /**
      * Relaxed binding fills this from controller.user-controller or controller.userController; if
      * neither is set, it stays null.
      */
     private String userController ;
     private String zoneController;
     private String addressController;
     private String employeeController;
     private String localTraderController;
     private String localTraderRequestList;
}
