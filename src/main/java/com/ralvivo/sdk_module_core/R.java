package com.ralvivo.sdk_module_core;

public final class R {
    private R()
    {}
}
