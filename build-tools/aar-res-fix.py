"""Make AAR res/ (written for aapt2, API 34) digestible for Debian's aapt v1 + framework-res.apk (API 29).
usage: aar-res-fix.py <res-dir>..."""
import os, re, shutil, sys

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)

def qualifier_api(dirname):
    m = re.search(r'-v(\d+)$', dirname)
    return int(m.group(1)) if m else 0

for res in sys.argv[1:]:
    # 1. drop qualifier dirs for API > 29 (they reference attrs/colors missing from framework-res.apk)
    for d in os.listdir(res):
        if qualifier_api(d) > 29:
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    macros = {}
    for f in files:
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            for m in MACRO.finditer(open(f, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    for f in files:
        s = open(f, encoding='utf-8').read()
        t = MACRO.sub('', s)
        # 2. <id name="x"/> shorthand -> <item type="id" name="x"/>
        t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        # 3. android:lStar (API 31)
        #    keep the R.styleable.X_android_lStar field the library code reads: a local attr named android_lStar
        t = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', t)
        t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
        # 3b. framework attrs re-declared with a format inside a declare-styleable
        t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
        # 3c. layouts that reference an id (@id/x) before the view that declares it (@+id/x)
        if os.path.basename(os.path.dirname(f)).startswith('layout'):
            t = re.sub(r'"@id/', '"@+id/', t)
        # 3d. fraction values in <dimen> (aapt v1 takes them only as <item type="dimen">)
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        # 4. inline macros (aapt2 only)
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)
