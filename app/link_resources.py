#!/usr/bin/env python3
"""Links the app's resources with the libraries' (fixed by android-libs/fix_res.py) through Debian's aapt v1.
Run from the repo root. Writes app/target/resources.ap_ (the resource apk Robolectric loads), R.java for the
app package, and for each library package an R.java holding the names of its own R.txt with the linked ids."""
import os, re, subprocess, sys

APP_PACKAGE = 'br.com.rz2.checklistfacil'
# The app's own modules, whose code imports their own R or uses R unqualified in their package: each gets
# the app's own resources and the library names that the code reads through it.
MODULE_PACKAGES = ['br.com.rz2.checklistfacil.actions', 'br.com.rz2.checklistfacil.tasks',
                   'br.com.rz2.checklistfacil.update.impl', 'br.com.rz2.checklistfacil.designsystem',
                   'br.com.rz2.checklistfacil.presentation_dashboards',
                   'br.com.rz2.checklistfacil.data_remote.networking.sessions',
                   'app', 'app.camera', 'app.checklist.ui', 'app.checklists', 'app.designsystem', 'app.pooling',
                   'app.presentation', 'app.product.preview', 'app.ui', 'app.ui.binding', 'app.ui.dialog',
                   'app.ui.resources', 'app.ui.theme', 'app.units', 'checklist.analysis.tabs',
                   'checklist.analysis.ui', 'checklists', 'common', 'login', 'mfa', 'model', 'notifications',
                   'resources', 'voiceinput.presentation', 'za']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
target = 'app/target'
gen = os.path.join(target, 'generated-sources', 'r')
libres = 'android-libs/target/libres'
libs = sorted(d for d in os.listdir(libres) if os.path.isdir(os.path.join(libres, d, 'res')))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', 'src/main/AndroidManifest.xml',
       '-I', FRAMEWORK, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', target]
if os.path.isdir('src/main/res'):
    cmd += ['-S', 'src/main/res']
for lib in libs:
    cmd += ['-S', os.path.join(libres, lib, 'res')]
os.makedirs(gen, exist_ok=True)
if subprocess.run(cmd).returncode:
    sys.exit('aapt failed')

symbols = {}
for line in open(os.path.join(target, 'R.txt')):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    symbols[(rtype, name)] = (kind, value)

packages = {}
library_names = set()
for lib in libs:
    manifest, rtxt = os.path.join(libres, lib, 'AndroidManifest.xml'), os.path.join(libres, lib, 'R.txt')
    if not (os.path.exists(manifest) and os.path.exists(rtxt)):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package == APP_PACKAGE:
        continue
    names = packages.setdefault(package, set())
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in symbols:
            names.add((parts[1], parts[2]))
            library_names.add((parts[1], parts[2]))
used = set()
for root, _, files in os.walk('src/main/java'):
    for f in files:
        if f.endswith(('.java', '.kt')):
            used.update(re.findall(r'\bR\.(\w+)\.(\w+)', open(os.path.join(root, f), errors='replace').read()))
own = (set(symbols) - library_names) | (used & set(symbols))
for package in MODULE_PACKAGES:
    packages[package] = own

for package, names in packages.items():
    by_type = {}
    for rtype, name in sorted(names):
        by_type.setdefault(rtype, []).append(name)
    out = ['package %s;' % package, '', 'public final class R {']
    for rtype, fields in by_type.items():
        out.append('  public static final class %s {' % rtype)
        for name in fields:
            kind, value = symbols[(rtype, name)]
            if kind == 'int[]':
                out.append('    public static final int[] %s = %s;' % (name, value))
            else:
                out.append('    public static final int %s = %s;' % (name, value))
        out.append('  }')
    out.append('}')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(out) + '\n')
print('link_resources: %d library R classes' % len(packages))
