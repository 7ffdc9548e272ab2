/*
 * An empty class with no fields or methods.
 */
package com.lordalio.ping;

public class NetHandler {
}
