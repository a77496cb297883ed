/*
 * Declares no fields or methods.
 */
package com.example.addonsforminecraft;

public class AdsApi {
}
