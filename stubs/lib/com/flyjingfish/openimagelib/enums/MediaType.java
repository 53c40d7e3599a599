// Stand-in for OpenImage's MediaType: what a viewer page shows.
package com.flyjingfish.openimagelib.enums;

public enum MediaType { IMAGE, VIDEO, NONE }
