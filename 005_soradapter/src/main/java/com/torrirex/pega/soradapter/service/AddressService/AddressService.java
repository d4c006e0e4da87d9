/*
 * Declares the address lookups as a chain: all countries, then the states of a country, the
 * districts of a state and the cities of a district, each list wrapped in an ApiResponse.
 */
package com.torrirex.pega.soradapter.service.AddressService;

import com.torrirex.commons.dto.Address.City.City;
import com.torrirex.commons.dto.Address.Country.Country;
import com.torrirex.commons.dto.Address.Districts.District;
import com.torrirex.commons.dto.Address.States.State;
import com.torrirex.commons.dto.ApiResponse;

import java.util.List;

public interface AddressService {

    ApiResponse<List<State>> getStatesByCountry(String country);

    ApiResponse<List<District>> getDistrictsByState(String state);

    ApiResponse<List<City>> getCitiesByDistrict(String district);

    ApiResponse<List<Country>> getAllCountries();
}
