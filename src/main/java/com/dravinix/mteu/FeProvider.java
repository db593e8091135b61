/*
 * Declares no members, so implementing it requires no methods.
 */
package com.dravinix.mteu;

public interface FeProvider
{
}
