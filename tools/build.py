#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): lays out the sources in the build (every file under
src/main/java but those tools/excluded.txt names), puts the classes of the AARs on the class path,
links the app's and the libraries' resources with Debian's aapt into R and an .ap_ file, and
writes the configuration Robolectric reads them from.

Usage: resources.py TARGET_DIR
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)
aar_dir = os.path.join(target, "aar")
app_package = re.search(r'package="([^"]+)"', open(os.path.join(root, "src/main/AndroidManifest.xml")).read()).group(1)
# Holders that read the app's ids under another package; aapt writes each the same R.
alias_packages = ["app.resources", "resources", "torvefen", "butterknife"]


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if entry.endswith(".kotlin_module") or (entry.endswith(".class") and not entry.startswith("META-INF/")):
                            jar.extract(entry, dest)


def fix_res(src, dest):
    """Copies a library's res/ and rewrites what aapt v1 can't read."""
    macros, fractions = {}, {}
    for path in glob.glob(os.path.join(src, "values*/*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value.strip()
        for name, value in re.findall(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', open(path, encoding="utf-8").read()):
            fractions[name] = value
    for path in glob.glob(os.path.join(src, "*/*")):
        rel = os.path.relpath(path, src)
        out = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith(".xml"):
            shutil.copyfile(path, out)
            continue
        text = open(path, encoding="utf-8").read()
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<dimen name="[^"]+">[0-9.]+%</dimen>', "", text)
        text = re.sub(r'@dimen/([A-Za-z0-9_.]+)', lambda m: fractions.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        if rel.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        open(out, "w", encoding="utf-8").write(text)


def lay_out_sources():
    java = os.path.join(root, "src", "main", "java")
    excluded = set()
    for line in open(os.path.join(root, "tools", "excluded.txt")):
        line = line.split("#")[0].strip()
        if line:
            excluded.add(line)
    slice_dir = os.path.join(target, "slice")
    shutil.rmtree(slice_dir, ignore_errors=True)
    # stubs/lib: stand-ins for the libraries that no registry here serves.
    for base in (java, os.path.join(root, "stubs", "lib")):
        for folder, _, names in os.walk(base):
            for name in names:
                rel = os.path.relpath(os.path.join(folder, name), base)
                if (base == java and rel in excluded) or not name.endswith((".kt", ".java")):
                    continue
                out = os.path.join(slice_dir, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.symlink(os.path.join(folder, name), out)


def main():
    lay_out_sources()
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    stamp = os.path.join(target, "aar", "unpacked")
    main_aars = sorted(glob.glob(os.path.join(aar_dir, "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    res_dirs, packages = [], []
    for aar in main_aars:
        name = os.path.basename(aar)[:-4]
        res_out = os.path.join(target, "aar-res", name)
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
            if has_res and not os.path.exists(stamp):
                raw = os.path.join(target, "aar-raw", name)
                for n in z.namelist():
                    if n.startswith("res/"):
                        z.extract(n, raw)
                fix_res(os.path.join(raw, "res"), res_out)
        if has_res:
            res_dirs.append(res_out)
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if not os.path.exists(stamp):
            unpack_classes(aar, classes)
    if not os.path.exists(stamp):
        for aar in glob.glob(os.path.join(aar_dir, "test", "*.aar")):
            if os.path.basename(aar) not in main_names:
                unpack_classes(aar, test_classes)
        open(stamp, "w").close()

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
               "-I", os.path.join(aar_dir, "android-link.jar"),
               "-S", os.path.join(root, "src/main/res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-A", os.path.join(root, "src/main/assets")]
    command += ["--extra-packages", ":".join(sorted(set(packages) - {app_package}) + alias_packages),
                "-J", gen, "-F", apk]
    subprocess.run(command, check=True)

    r_java = os.path.join(gen, *app_package.split("."), "R.java")
    text = open(r_java).read()
    # aapt v1 has no navigation type: the graphs live in res/xml, and R.navigation names the same ids.
    xml = re.search(r"public static final class xml \{.*?\n    \}", text, re.S).group(0)
    text = text.rstrip().rstrip("}") + xml.replace("class xml", "class navigation") + "\n}\n"
    open(r_java, "w").write(text)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
        out.write("android_merged_resources=%s\n" % os.path.join(root, "src/main/res"))
        out.write("android_merged_assets=%s\n" % os.path.join(root, "src/main/assets"))
        out.write("android_resource_apk=%s\n" % apk)
        out.write("android_custom_package=%s\n" % app_package)


main()
