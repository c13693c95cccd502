// Stand-in for the Kuaishou ad SDK's TK style template (outside code): the template a TK dialog is drawn with; it is
// only handed on here (the template engine is not rebuilt).
package com.kwad.components.offline.api.tk.model;

public class StyleTemplate {
}
