#!/usr/bin/env python3
"""Build steps that Maven has no plugin for here.

unpack AAR_DIR OUT_DIR       unzip each AAR: its classes (and libs/*.jar) into OUT_DIR/classes, its res
                             and manifest into OUT_DIR/res/<name>, with the fixes that Debian's aapt 1
                             needs; writes OUT_DIR/packages.txt (library packages that have resources).
desugar JAR OUT_DIR           write j$.util.Objects, the class that the code imports from the desugared
                             library, from JAR's java/util/Objects: the package renamed as the desugaring tool does.
aapt LIBS_OUT APP_DIR OUT    link src/main/res with every library's res: R.java into OUT/r, the packaged
                             resources into OUT/resources.ap_, the manifest merged with the libraries'
                             manifests into OUT/AndroidManifest.xml, and the test_config.properties that
                             Robolectric reads into OUT/test-config.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def fix_res(res):
    """The six changes that let aapt 1 link newer library resources (see shared/BUILD-NOTES.md)."""
    for d in list(os.listdir(res)):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            s = open(p, encoding='utf-8').read()
            t = s
            if os.path.basename(root).startswith('values'):
                t = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', t)
                t = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', t)
                t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                t = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
                t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item name="\1" type="id"/>', t)
                t = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', t)
            else:
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def unpack(aar_dir, out):
    classes = os.path.join(out, 'classes')
    os.makedirs(classes, exist_ok=True)
    packages = []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        base = name[:-4]
        dest = os.path.join(out, 'res', base)
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            for e in z.namelist():
                if e.startswith('res/') or e == 'AndroidManifest.xml':
                    z.extract(e, dest)
                elif e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                    import io
                    with zipfile.ZipFile(io.BytesIO(z.read(e))) as j:
                        for c in j.namelist():
                            if not c.endswith('/'):
                                j.extract(c, classes)
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append((re.search(r'package="([^"]+)"', manifest).group(1), res))
    with open(os.path.join(out, 'packages.txt'), 'w') as f:
        for pkg, res in packages:
            f.write(f'{pkg} {os.path.abspath(res)}\n')


def desugar(jar, out):
    """Renames java/util/Objects to j$/util/Objects in the class file's constant pool."""
    import struct
    with zipfile.ZipFile(jar) as z:
        data = z.read('java/util/Objects.class')
    count = struct.unpack('>H', data[8:10])[0]
    head, pos, i = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].replace(b'java/util/Objects', b'j$/util/Objects')
            head.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            head.append(data[pos:pos + 1 + sizes[tag]])
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    target = os.path.join(out, 'j$', 'util')
    os.makedirs(target, exist_ok=True)
    with open(os.path.join(target, 'Objects.class'), 'wb') as f:
        f.write(b''.join(head) + data[pos:])


ANDROID = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'


def merge_manifests(app_manifest, libs_out, target):
    """Merges each library's permissions and application components into the app's manifest, as
    Android's manifest merger does: one element per component name, its meta-data and filters joined."""
    import xml.etree.ElementTree as ET
    ET.register_namespace('android', ANDROID[1:-1])
    app = ET.parse(app_manifest)
    root = app.getroot()
    package = root.get('package')
    application = root.find('application')

    def key(e):
        return e.tag, e.get(ANDROID + 'name')

    def clean(e):
        for el in e.iter():
            for a in [a for a in el.attrib if a.startswith(TOOLS)]:
                del el.attrib[a]
        return e

    for lib in sorted(os.listdir(os.path.join(libs_out, 'res'))):
        if lib.startswith(('monitor-', 'espresso-')):
            continue  # Robolectric's own AARs, not the app's
        path = os.path.join(libs_out, 'res', lib, 'AndroidManifest.xml')
        if not os.path.exists(path):
            continue
        text = open(path, encoding='utf-8').read().replace('${applicationId}', package)
        lib_root = ET.fromstring(text)
        for e in lib_root:
            if e.tag in ('uses-permission', 'uses-permission-sdk-23') and key(e) not in map(key, root.findall(e.tag)):
                root.insert(list(root).index(application), clean(e))
        for e in lib_root.findall('application/*'):
            same = [c for c in application if key(c) == key(e)]
            if not same:
                application.append(clean(e))
                continue
            for child in e:
                if all(key(child) != key(c) or child.attrib != c.attrib for c in same[0]):
                    same[0].append(clean(child))
    app.write(target, encoding='utf-8', xml_declaration=True)


def aapt(libs_out, app_dir, out):
    libs = [l.split() for l in open(os.path.join(libs_out, 'packages.txt')) if l.strip()]
    r_dir = os.path.join(out, 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.abspath(os.path.join(out, 'resources.ap_'))
    manifest = os.path.abspath(os.path.join(out, 'AndroidManifest.xml'))
    os.makedirs(out, exist_ok=True)
    merge_manifests(os.path.join(app_dir, 'src/main/AndroidManifest.xml'), libs_out, manifest)
    extra = ['ru.evdenia.design_system'] + [p for p, _ in libs]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', os.path.join(app_dir, 'src/main/res')]
    for _, res in libs:
        cmd += ['-S', res]
    cmd += ['-I', FRAMEWORK, '-J', r_dir, '-F', apk,
            '--extra-packages', ':'.join(dict.fromkeys(extra))]
    subprocess.run(cmd, check=True)
    cfg = os.path.join(out, 'test-config', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\n'
                f'android_merged_manifest={manifest}\n'
                'android_custom_package=ru.evdenia.mobileapp\n')


if __name__ == '__main__':
    {'unpack': unpack, 'desugar': desugar, 'aapt': aapt}[sys.argv[1]](*sys.argv[2:])
