#!/usr/bin/env python3
"""Copies each exploded AAR's res/ (target/aar/<lib>/res) into target/libres/<lib>/res, rewritten so that
Debian's aapt v1 (framework-res API 29) links it. Usage: fix_res.py AAR_DIR OUT_DIR
Fixes: <id> tags -> <item type="id">; material <macro>s inlined; -v30+ folders dropped (API 30+ attrs);
android: attrs unknown to API 29 renamed in styleables and dropped from styles; format on android: attrs
in styleables dropped; attrs repeated in one styleable deduped; @id -> @+id in files; fraction dimens;
type="reference" -> format="reference"; attrs that styleables name but nobody declares -> zz-fixups."""
import os, re, shutil, subprocess, sys

src_root, out_root = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
known_android = set(re.findall(r'spec resource 0x\w+ android:attr/(\w+): flags=0x4', dump))

def too_new(folder):
    m = re.search(r'-v(\d+)', folder)
    return m and int(m.group(1)) >= 30

libs = sorted(d for d in os.listdir(src_root) if os.path.isdir(os.path.join(src_root, d, 'res')))
shutil.rmtree(out_root, ignore_errors=True)
macros, declared, referenced = {}, set(), set()
files = {}
for lib in libs:
    res = os.path.join(src_root, lib, 'res')
    for folder in sorted(os.listdir(res)):
        if too_new(folder):
            continue
        for name in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, name)
            rel = os.path.join(lib, 'res', folder, name)
            if not name.endswith('.xml'):
                files[rel] = (path,)
                continue
            text = open(path, encoding='utf-8').read()
            for m in re.finditer(r'<macro name="(\w+)">(.*?)</macro>', text, re.S):
                macros[m.group(1)] = m.group(2).strip()
            files[rel] = text

def fix_styleable(m):
    seen, out = set(), []
    for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
        tag = a.group(0)
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if name.startswith('android:'):
            short = name[8:]
            tag = re.sub(r'\s+format="[^"]*"', '', tag)
            if short not in known_android:
                name = 'android_' + short
                tag = '<attr name="%s"/>' % name
                referenced.add(name)
        elif 'format=' in tag or '<enum' in tag or '<flag' in tag:
            declared.add(name)
        else:
            referenced.add(name)
        if name in seen:
            continue
        seen.add(name)
        out.append(tag)
    return m.group(1) + '\n    '.join(out) + m.group(3)

for rel, text in list(files.items()):
    if not isinstance(text, str):
        continue
    folder = rel.split(os.sep)[2]
    if folder.startswith('values'):
        text = re.sub(r'<macro name="\w+">.*?</macro>\s*', '', text, flags=re.S)
        text = re.sub(r'<id name="([^"]+)"\s*(?:/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'(<attr\b[^>]*?)\btype="reference"', r'\1format="reference"', text)
        text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, text, flags=re.S)
        for m in re.finditer(r'<attr\b(?=[^>]*format=)[^>]*name="(\w+)"', text):
            declared.add(m.group(1))
        for m in re.finditer(r'<attr name="(\w+)"[^/>]*>\s*<(enum|flag)', text):
            declared.add(m.group(1))
        def style_item(m):
            return '' if m.group(1) not in known_android else m.group(0)
        text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>\s*', style_item, text, flags=re.S)
    else:
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'\?android:attr/(\w+)|\?android:(\w+)', lambda m: m.group(0) if (m.group(1) or m.group(2)) in known_android else '@null', text)
    files[rel] = text

for rel, content in files.items():
    dest = os.path.join(out_root, rel)
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    if isinstance(content, str):
        open(dest, 'w', encoding='utf-8').write(content)
    else:
        shutil.copyfile(content[0], dest)
for lib in libs:
    os.makedirs(os.path.join(out_root, lib, 'res'), exist_ok=True)
    for extra in ('AndroidManifest.xml', 'R.txt'):
        p = os.path.join(src_root, lib, extra)
        if os.path.exists(p):
            shutil.copyfile(p, os.path.join(out_root, lib, extra))

missing = sorted(referenced - declared)
fix = os.path.join(out_root, 'zz-fixups', 'res', 'values')
os.makedirs(fix, exist_ok=True)
with open(os.path.join(fix, 'attrs.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in missing:
        f.write('    <attr name="%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n' % name)
    f.write('</resources>\n')
print('fix_res: %d libraries, %d attrs declared in zz-fixups' % (len(libs), len(missing)))
