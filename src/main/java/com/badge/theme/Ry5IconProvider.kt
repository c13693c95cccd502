package com.badge.theme

/** A launcher-icon alias, named by its class in the module registrar's alias table. */
class Ry5IconProvider
