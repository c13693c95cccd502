package com.zc.icons

/** A launcher-icon alias, named by its class in the module registrar's alias table. */
class Fp1IconProvider
