package com.torrirex.pega.soradapter.controller.addressController;

import com.torrirex.commons.dto.Address.City.City;
import com.torrirex.commons.dto.Address.Country.Country;
import com.torrirex.commons.dto.Address.Districts.District;
import com.torrirex.commons.dto.Address.States.State;
import com.torrirex.commons.dto.ApiResponse;
import com.torrirex.commons.exception.BusinessException;
import com.torrirex.pega.soradapter.controller.BasePegaSorController;
import com.torrirex.pega.soradapter.service.AddressService.AddressService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST Controller for Address related operations in the PEGA SOR Adapter.
 * 
 * This controller provides hierarchical address data access: all countries,
 * and states, districts or cities selected through query parameters.
 * 
 * The endpoint paths are taken from configuration properties.
 * 
 */
@RestController
@RequestMapping("${controller.addressController}")
public class AddressController extends BasePegaSorController {

	/**
	 * Injected by Spring. All address lookups go through this service.
	 */
	@Autowired
	private AddressService addressService;

	/**
	 * Get location data based on query parameters.
	 * Exactly one of country, state or district must be provided.
	 * 
	 * Examples:
	 * - country=0 (Get all states for country 0)
	 * - state=1 (Get all districts for state 1)
	 * - district=1 (Get all cities for district 1)
	 * 
	 * @param country          Optional country code to get states
	 * @param state            Optional state code to get districts
	 * @param district         Optional district code to get cities
	 * @return ResponseEntity containing List of State, District, or City based on query type
	 */
	@GetMapping("${endpoints.getLocation}")
	public ResponseEntity<ApiResponse<?>> getLocation(
			@RequestParam(required = false) String country,
			@RequestParam(required = false) String state,
			@RequestParam(required = false) String district) {

		logger.logInfo("GET location called with country: {}, state: {}, district: {}",
				country, state, district);

		// Input validation - at least one parameter must be provided
		if (country == null && state == null && district == null) {
			// Only null is tested, so a parameter sent with a blank value counts as provided and
			// is passed on to the service.
			throw new BusinessException(
					"At least one location parameter (country, state, or district) must be provided",
					"USR_4001");
		}

		// Each branch requires the other two parameters to be null. Any combination, such as
		// country plus state, falls through to the final else and raises the same USR_4001 code as
		// sending none.
		if (country != null && state == null && district == null) {
			logger.logInfo("Retrieving states for country: {}", country);

			ApiResponse<List<State>> response = addressService.getStatesByCountry(country);

			// The service may return null data. The logged count is then 0 rather than throwing.
			logger.logInfo("Successfully retrieved {} states for country: {}",
					response.getData() != null ? response.getData().size() : 0, country);

			// The status is always 200 here. Whatever the service placed in the ApiResponse is
			// returned unchanged.
			return ResponseEntity.ok(response);

		} else if (state != null && country == null && district == null) {
			logger.logInfo("Retrieving districts for state: {}", state);

			// The state code is passed through as a string without further checks.
			ApiResponse<List<District>> response = addressService.getDistrictsByState(state);

			logger.logInfo("Successfully retrieved {} districts for state: {}",
					response.getData() != null ? response.getData().size() : 0, state);

			return ResponseEntity.ok(response);

		} else if (district != null && country == null && state == null) {
			logger.logInfo("Retrieving cities for district: {}", district);

			// The district code is passed through as a string without further checks.
			ApiResponse<List<City>> response = addressService.getCitiesByDistrict(district);

			logger.logInfo("Successfully retrieved {} cities for district: {}",
					response.getData() != null ? response.getData().size() : 0, district);

			return ResponseEntity.ok(response);

		} else {
			// Multiple parameters provided - ambiguous request
			throw new BusinessException(
					"Invalid parameter combination. Use: country only, state only, or district only",
					"USR_4001");
		}
	}

	/**
	 * Get all countries.
	 * 
	 * @return ResponseEntity containing ApiResponse with list of all countries
	 */
	@GetMapping("${endpoints.getAllCountries}")
	public ResponseEntity<ApiResponse<List<Country>>> getAllCountries() {

		logger.logInfo("GET all countries called");

		ApiResponse<List<Country>> response = addressService.getAllCountries();

		// A null data list is logged as 0 countries.
		logger.logInfo("Successfully retrieved {} countries",
				response.getData() != null ? response.getData().size() : 0);

		return ResponseEntity.ok(response);
	}
}
