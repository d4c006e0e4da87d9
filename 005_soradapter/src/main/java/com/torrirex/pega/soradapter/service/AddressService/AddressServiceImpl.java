/*
 * Forwards each address lookup as a GET to the Pega system through the inherited
 * pegaConnectorUtil, with paths from pegaEndpointsProperties and the inherited DEFAULT_HEADERS.
 * The three filtered lookups share one shape: reject a null or blank key, append it to a
 * configured base path, call the connector, and turn any exception from the call into a
 * BusinessException. The returned ApiResponse is passed back unchanged, so a response that carries
 * a failure flag reaches the caller as it is.
 */
package com.torrirex.pega.soradapter.service.AddressService;

import com.torrirex.commons.dto.Address.City.City;
import com.torrirex.commons.dto.Address.Country.Country;
import com.torrirex.commons.dto.Address.Districts.District;
import com.torrirex.commons.dto.Address.States.State;
import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.exception.BusinessException;
import com.torrirex.pega.soradapter.service.BasePegaSoRAdapterService;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.stereotype.Service;

@Service
public class AddressServiceImpl extends BasePegaSoRAdapterService implements AddressService {


    @Override
    public ApiResponse<List<State>> getStatesByCountry(String country) {
        logger.logInfo("Getting states for country: {}", country);
        
        // The check runs before the try block, so a blank key surfaces as USR_4001 rather than
        // being turned into PEGA_500; the key is tested trimmed but appended untrimmed.
        if (country == null || country.trim().isEmpty()) {
            throw new BusinessException("Country cannot be null or empty", "USR_4001");
        }

        // For example, a base path of /states and a country of IN give /states/IN.
        String endpoint = pegaEndpointsProperties.getStatesByCountry() + "/" + country;
        
        try {
            // The anonymous ParameterizedTypeReference keeps the generic type
            // ApiResponse<List<State>> at runtime, which erasure would otherwise lose, so the body
            // is bound to State objects rather than untyped maps.
            ApiResponse<List<State>> response = pegaConnectorUtil.get(endpoint, 
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<List<State>>>() {});
            
            logger.logInfo("Successfully retrieved states for country: {}", country);
            return response;
            
        } catch (Exception e) {
            logger.logError("Failed to get states for country: {}", country, e);
            throw new BusinessException("Failed to retrieve states for country: " + country, "PEGA_500");
        }
    }

    @Override
    public ApiResponse<List<District>> getDistrictsByState(String state) {
        logger.logInfo("Getting districts for state: {}", state);
        
        if (state == null || state.trim().isEmpty()) {
            throw new BusinessException("State cannot be null or empty", "USR_4001");
        }

        // Same pattern as the country lookup; the blank check above keeps an empty segment out of
        // the path.
        String endpoint = pegaEndpointsProperties.getDistrictsByState() + "/" + state;
        
        try {
            ApiResponse<List<District>> response = pegaConnectorUtil.get(endpoint, 
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<List<District>>>() {});
            
            logger.logInfo("Successfully retrieved districts for state: {}", state);
            return response;
            
        } catch (Exception e) {
            logger.logError("Failed to get districts for state: {}", state, e);
            throw new BusinessException("Failed to retrieve districts for state: " + state, "PEGA_500");
        }
    }

    @Override
    public ApiResponse<List<City>> getCitiesByDistrict(String district) {
        logger.logInfo("Getting cities for district: {}", district);
        
        if (district == null || district.trim().isEmpty()) {
            throw new BusinessException("District cannot be null or empty", "USR_4001");
        }

        String endpoint = pegaEndpointsProperties.getCitiesByDistrict() + "/" + district;
        
        try {
            ApiResponse<List<City>> response = pegaConnectorUtil.get(endpoint, 
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<List<City>>>() {});
            
            logger.logInfo("Successfully retrieved cities for district: {}", district);
            return response;
            
        } catch (Exception e) {
            logger.logError("Failed to get cities for district: {}", district, e);
            throw new BusinessException("Failed to retrieve cities for district: " + district, "PEGA_500");
        }
    }

    @Override
    public ApiResponse<List<Country>> getAllCountries() {
        logger.logInfo("Getting all countries");
        
        // The country list takes no key, so there is no input check and the configured path is
        // used as it is.
        String endpoint = pegaEndpointsProperties.getAllCountries();
        
        try {
            ApiResponse<List<Country>> response = pegaConnectorUtil.get(endpoint, 
                DEFAULT_HEADERS,
                new ParameterizedTypeReference<ApiResponse<List<Country>>>() {});
            
            logger.logInfo("Successfully retrieved all countries");
            return response;
            
        } catch (Exception e) {
            logger.logError("Failed to get all countries", e);
            throw new BusinessException("Failed to retrieve all countries", "PEGA_500");
        }
    }
}
