// Stand-in for the Kuaishou commercial logger's sub-business kinds (outside code).
package com.kwai.adclient.kscommerciallogger.model;

public enum SubBusinessType {
    DEFAULT, OTHER
}
