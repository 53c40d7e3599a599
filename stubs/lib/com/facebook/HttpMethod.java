// Stands in for the Facebook SDK's HttpMethod (not served here): the method of a Graph request.
package com.facebook;

public enum HttpMethod {
    POST
}
